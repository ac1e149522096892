package app.auth.internal;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;

import ui2.HomeFragment;

/** The home slider could not be loaded (kind 1): the slider and its dots are hidden. */
public final class FailureHandler implements OnFailureListener {
    public final HomeFragment fragment;
    public final int kind;

    public FailureHandler(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        fragment.sliderPager.setVisibility(View.GONE);
        fragment.dotsLayout.setVisibility(View.GONE);
        Log.e("Slider", "Slider load failed: " + e.getMessage());
    }
}
