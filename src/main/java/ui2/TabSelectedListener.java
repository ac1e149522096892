/*
 * Tab listener whose `type` decides how `owner` is treated. Type 0 casts it to HomeFragment and
 * moves its `viewPager` to the tab's position. Any other type casts it to ViewPager2 and scrolls
 * to the position with smooth scrolling.
 */
package ui2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

public final class TabSelectedListener implements OnTabSelectedListener {
    public final int type;
    /**
     * Must match `type`: a HomeFragment for 0 and a ViewPager2 otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object owner;

    public TabSelectedListener(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override // tabs.OnTabSelectedListener
    public final void onTabSelected(Tab tab) {
        switch (this.type) {
            // Uses the one-argument `setCurrentItem`.
            case 0:
                ((HomeFragment) this.owner).viewPager.setCurrentItem(tab.position);
                break;
            default:
                int position = tab.position;
                ((ViewPager2) this.owner).setCurrentItem(position, true);
                break;
        }
    }
}
