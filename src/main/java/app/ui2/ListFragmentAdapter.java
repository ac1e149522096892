/*
 * ViewPager2 adapter backed by a raw list of fragments that callers fill directly through the
 * public fragments field. The item count is the list size, and createFragment returns the stored
 * instance at that position.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

// This class is responsible for adapting the list of fragment
public final class ListFragmentAdapter extends FragmentStateAdapter {
    /**
     * Elements are cast to Fragment in createFragment, so any other type stored here throws
     * ClassCastException when that page is created.
     */
    public final ArrayList fragments;

    public ListFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = new ArrayList();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
