// Stand-in for Material TabLayout: a scrollable row of tabs. R8 names: f() = newTab, a(tab, setSelected) = addTab,
// field b = the tabs, field U = the OnTabSelectedListeners. A tab click selects it and calls the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public final ArrayList<Tab> b = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> U = new ArrayList<>();
    private final LinearLayout strip;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab f() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void a(Tab tab, boolean setSelected) {
        tab.position = b.size();
        b.add(tab);
        tab.view.update();
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            select(tab);
        }
    }

    public void removeAllTabs() {
        b.clear();
        strip.removeAllViews();
        selected = null;
    }

    void select(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(U)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (previous != null) {
            previous.view.update();
            for (OnTabSelectedListener listener : new ArrayList<>(U)) {
                listener.onTabUnselected(previous);
            }
        }
        tab.view.update();
        for (OnTabSelectedListener listener : new ArrayList<>(U)) {
            listener.onTabSelected(tab);
        }
    }

    public static class Tab {
        public CharSequence text;
        public int position = -1;
        public TabView view;
        TabLayout parent;
    }

    /** The view of one tab: its text, bold while the tab is selected; a click selects the tab. */
    public static class TabView extends TextView {
        final Tab tab;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad / 2, pad, pad / 2);
            setOnClickListener(v -> tab.parent.select(tab));
        }

        public void update() {
            setText(tab.text);
            boolean isSelected = tab.parent != null && tab.parent.selected == tab;
            setSelected(isSelected);
            setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }
}
