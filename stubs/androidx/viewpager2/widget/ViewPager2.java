// Stand-in for AndroidX ViewPager2: shows one page at a time, created and bound by a RecyclerView.Adapter; page
// changes (setCurrentItem, or a horizontal fling when user input is on) call the registered OnPageChangeCallbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Callbacks go straight into this public list; this stub has no registerOnPageChangeCallback,
     * which ViewPager2 uses for that.
     */
    public final CompositeOnPageChangeCallback externalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private RecyclerView.Adapter adapter;
    private int currentItem;
    private boolean userInputEnabled = true;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final Runnable observer = this::rebuildPages;
    private final GestureDetector swipeDetector;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!userInputEnabled || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                externalPageChangeCallbacks.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
                int target = currentItem + (velocityX < 0 ? 1 : -1);
                if (adapter == null || target < 0 || target >= adapter.getItemCount()) {
                    externalPageChangeCallbacks.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    return false;
                }
                setCurrentItem(target, true);
                return true;
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers().remove(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers().add(observer);
        }
        rebuildPages();
        if (adapter != null && adapter.getItemCount() > 0) {
            // As on the first layout of the real pager, the callbacks learn the page shown at start.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (this.adapter == adapter) {
                    externalPageChangeCallbacks.onPageSelected(currentItem);
                }
            });
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        if (smoothScroll) {
            externalPageChangeCallbacks.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        }
        showPage(item);
        externalPageChangeCallbacks.onPageSelected(item);
        // Sent once with a zero offset after onPageSelected; ViewPager2 reports onPageScrolled
        // repeatedly with changing offsets while the page moves.
        externalPageChangeCallbacks.onPageScrolled(item, 0f, 0);
        if (smoothScroll) {
            externalPageChangeCallbacks.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pages keep their own clicks; a fling across them turns the page.
        return swipeDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void rebuildPages() {
        removeAllViews();
        pages.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        if (count > 0) {
            showPage(currentItem);
        }
    }

    /**
     * Every page that has been built stays a child and is only hidden, and its holder is not bound
     * again until rebuildPages drops all pages; ViewPager2 recycles off-screen pages through its
     * RecyclerView.
     */
    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(View.GONE);
        }
        RecyclerView.ViewHolder holder = pages.get(position);
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            pages.put(position, holder);
            View page = holder.itemView;
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        holder.itemView.setVisibility(View.VISIBLE);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Passes each event to every callback, in order. */
    public static final class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageScrollStateChanged(state);
            }
        }
    }
}
