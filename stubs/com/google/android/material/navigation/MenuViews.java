// Stand-in helper for Material's menu presenters: a real android.view.Menu (the framework menu behind a PopupMenu),
// filled from the layout's app:menu, and one TextView per visible item, kept in step with the menu before each draw.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.function.Consumer;

final class MenuViews implements ViewTreeObserver.OnPreDrawListener {
    static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    final Menu menu;
    private final LinearLayout container;
    private final boolean horizontal;
    private final Consumer<MenuItem> onClick;
    private String shown = "";

    MenuViews(View owner, LinearLayout container, AttributeSet attrs, boolean horizontal, Consumer<MenuItem> onClick) {
        Context context = owner.getContext();
        this.menu = new PopupMenu(context, owner).getMenu();
        this.container = container;
        this.horizontal = horizontal;
        this.onClick = onClick;
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        owner.getViewTreeObserver().addOnPreDrawListener(this);
        sync();
    }

    @Override
    public boolean onPreDraw() {
        sync();
        return true;
    }

    /** Rebuilds the item views when the menu's visible items, titles or checked item changed. */
    void sync() {
        StringBuilder state = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            state.append(item.getItemId()).append(item.isVisible()).append(item.isChecked()).append(item.getTitle()).append('|');
        }
        if (state.toString().equals(shown)) {
            return;
        }
        shown = state.toString();
        container.removeAllViews();
        Context context = container.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // Each visible item becomes a plain TextView, while Material builds its own item views
            // (NavigationBarItemView, NavigationMenuItemView).
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, horizontal ? 12 : 15);
            row.setTypeface(null, item.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
            row.setSelected(item.isChecked());
            row.setEnabled(item.isEnabled());
            int pad = Math.round((horizontal ? 6 : 14) * density);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            if (horizontal) {
                row.setGravity(Gravity.CENTER);
                row.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                // In a horizontal bar, every visible item gets an equal share of the width.
                container.addView(row, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            } else {
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setCompoundDrawablePadding(pad * 2);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
                container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            row.setOnClickListener(v -> onClick.accept(item));
        }
    }
}
