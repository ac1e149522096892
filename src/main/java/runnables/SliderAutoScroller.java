package runnables;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.textinput.ClickActionListener;

import com.lanbelio.cguniversityunsolvedpapers.R;

import ui2.HomeFragment;

/**
 * Home slider timer (kind 4). Built once the slides are set: it puts one page dot per slide into
 * dotsLayout (tagged with its index; a tap jumps to that slide), and each run moves the slider one
 * page on, wrapping round, and runs again 3000 ms later.
 */
public final class SliderAutoScroller implements Runnable {
    public static final long INTERVAL_MS = 3000L;
    public final HomeFragment fragment;
    public final int kind;

    public SliderAutoScroller(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        LinearLayout dots = fragment.dotsLayout;
        dots.removeAllViews();
        int margin = (int) (4 * dots.getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragment.sliderItems.size(); i++) {
            ImageView dot = new ImageView(dots.getContext());
            dot.setImageResource(i == 0 ? R.drawable.active_dot : R.drawable.bg_dots);
            dot.setTag(i);
            dot.setOnClickListener(new ClickActionListener(fragment, 9));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dots.addView(dot, params);
        }
    }

    @Override
    public final void run() {
        int count = fragment.sliderItems.size();
        if (count == 0) {
            return;
        }
        fragment.sliderPager.setCurrentItem((fragment.sliderPager.getCurrentItem() + 1) % count);
        fragment.handler.removeCallbacks(this);
        fragment.handler.postDelayed(this, INTERVAL_MS);
    }
}
