// Stand-in for Material NavigationView: a drawer panel with a header (app:headerLayout, kept in the presenter's
// header container) above the items of its menu (app:menu). An item click goes through the menu callback
// (app.auth.internal.ActionDispatcher, the R8-merged MenuBuilder.Callback), which hands it to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.auth.internal.ActionDispatcher;

public class NavigationView extends FrameLayout {
    public final NavigationMenuPresenter presenter;
    /** The listener set by setNavigationItemSelectedListener. */
    public OnNavigationItemSelectedListener listener;
    private final MenuViews items;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        presenter = new NavigationMenuPresenter(new LinearLayout(context));
        presenter.headerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout itemViews = new LinearLayout(context);
        itemViews.setOrientation(LinearLayout.VERTICAL);
        column.addView(presenter.headerLayout);
        column.addView(itemViews);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int headerRes = attrs == null ? 0 : attrs.getAttributeResourceValue(MenuViews.APP_NS, "headerLayout", 0);
        if (headerRes != 0) {
            LayoutInflater.from(context).inflate(headerRes, presenter.headerLayout, true);
        }
        items = new MenuViews(this, itemViews, attrs, false, this::onItemClicked);
    }

    public Menu getMenu() {
        return items.menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(MenuItem item) {
        new ActionDispatcher(this, 0).onMenuItemSelected(null, item);
    }

    public static final class NavigationMenuPresenter {
        public final LinearLayout headerLayout;

        NavigationMenuPresenter(LinearLayout headerLayout) {
            this.headerLayout = headerLayout;
        }
    }

    /** Also met as navigation.NavItemListener and navigation.NavigationListener. */
    public interface OnNavigationItemSelectedListener {
        /** The selection itself is handled by the menu callback (ActionDispatcher); false = not handled here. */
        default boolean onNavigationItemSelected(MenuItem item) {
            return false;
        }
    }
}
