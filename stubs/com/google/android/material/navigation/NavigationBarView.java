// Stand-in for Material NavigationBarView: a row of the items of its menu (app:menu), one of them selected (checked).
// Selecting an item (a click or setSelectedItemId) asks the OnItemSelectedListener; true, or no listener, checks it.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

public class NavigationBarView extends LinearLayout {
    private final MenuViews items;
    private OnItemSelectedListener selectedListener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        items = new MenuViews(this, this, attrs, true, this::select);
        items.menu.setGroupCheckable(0, true, true);
        if (items.menu.size() > 0) {
            items.menu.getItem(0).setChecked(true);
        }
    }

    public Menu getMenu() {
        return items.menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = items.menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    private void select(MenuItem item) {
        if (selectedListener == null || selectedListener.onNavigationItemSelected(item)) {
            item.setChecked(true);
        }
        items.sync();
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
