package pager;

import android.view.Menu;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the bottom navigation in step with the main pager (kind 2): the item at the selected
 * page's index is checked.
 */
public final class PageSyncCallback extends ViewPager2.OnPageChangeCallback {
    public final BottomNavigationView bottomNav;
    public final int kind;

    public PageSyncCallback(BottomNavigationView bottomNav, int kind) {
        this.bottomNav = bottomNav;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        Menu menu = bottomNav.getMenu();
        if (position >= 0 && position < menu.size()) {
            menu.getItem(position).setChecked(true);
        }
    }
}
