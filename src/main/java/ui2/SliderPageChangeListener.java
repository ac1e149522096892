/*
 * Page callback whose `type` field picks the behaviour. Type 0 reacts only to scroll-state changes
 * on the fragment's `viewPager`. Type 1 reacts only to page selection, restarting the slider's
 * auto-scroll timer and highlighting the matching dot. Any other type does nothing.
 */
package ui2;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.lanbelio.cguniversityunsolvedpapers.R;

public final class SliderPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int type;
    public final HomeFragment fragment;

    public SliderPageChangeListener(HomeFragment homeFragment, int type) {
        super();
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override // pager.PageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = this.fragment.viewPager;
                // State 1 is SCROLL_STATE_DRAGGING. Swiping is disabled only when a drag starts on
                // page 0. For example, dragging on page 0 gives false, dragging on page 2 gives
                // true, and any other state re-enables input.
                viewPager2.setUserInputEnabled(state != 1 || viewPager2.getCurrentItem() != 0);
                break;
        }
    }

    @Override // pager.PageChangeCallback
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 1:
                HomeFragment homeFragment = this.fragment;
                // Removing before posting keeps exactly one pending auto-scroll. Each selection
                // pushes the next one back to 3 seconds after it.
                homeFragment.handler.removeCallbacks(homeFragment.sliderTimer);
                homeFragment.handler.postDelayed(homeFragment.sliderTimer, 3000L);
                // Every child of `dotsLayout` must be an ImageView. The child whose index equals
                // `position` gets the active dot and the rest get the plain one.
                for (int i = 0; i < homeFragment.dotsLayout.getChildCount(); i++) {
                    ((ImageView) homeFragment.dotsLayout.getChildAt(i)).setImageResource(i == position ? R.drawable.active_dot : R.drawable.bg_dots);
                }
                break;
        }
    }
}
