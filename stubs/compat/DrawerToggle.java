// Stand-in for AndroidX ActionBarDrawerToggle (toolbar form): the Toolbar's navigation button opens/closes the start
// drawer, and as a DrawerListener it turns its three-bar indicator (position 0 closed, 1 open) with the drawer.
package compat;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ToggleDelegate delegate;
    public final Indicator homeIndicator;
    /**
     * Both descriptions are fixed at 0, so the navigation content description is cleared, whereas
     * AndroidX takes both string resources in the constructor.
     */
    public final int openDrawerDescription = 0;
    public final int closeDrawerDescription = 0;
    public boolean warnedNoIcon;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.delegate = new ToggleDelegate(toolbar);
        this.homeIndicator = new Indicator(activity.getResources().getDisplayMetrics().density);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer == null) {
                return;
            }
            if (DrawerLayout.isDrawerOpen(drawer)) {
                drawerLayout.closeDrawer(drawer);
            } else {
                drawerLayout.openDrawer(drawer);
            }
        });
    }

    public void setPosition(float position) {
        homeIndicator.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        delegate.setUpIndicator(homeIndicator, closeDrawerDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        delegate.setUpIndicator(homeIndicator, openDrawerDescription);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Three bars that draw closer together as the drawer opens. */
    public static final class Indicator extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private float progress;

        Indicator(float density) {
            this.density = density;
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(2 * density);
        }

        void setProgress(float progress) {
            this.progress = progress;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Bars move from 6 dp apart closed to 3 dp open, where AndroidX's DrawerArrowDrawable
            // turns into an arrow instead.
            float gap = (1f - 0.5f * progress) * 6 * density;
            float left = bounds.left + 3 * density;
            float right = bounds.right - 3 * density;
            float centerY = bounds.exactCenterY();
            for (int i = -1; i <= 1; i++) {
                canvas.drawLine(left, centerY + i * gap, right, centerY + i * gap, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
