package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.Z_2;
import androidx.lifecycle.o_2;
import androidx.viewpager2.adapter.c_2;

import java.util.ArrayList;

// This class is responsible for adapting the list of fragment
public final class ListFragmentAdapter extends c_2 {
    public final ArrayList fragments;

    public ListFragmentAdapter(Z_2 fragmentManager, o_2 lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = new ArrayList();
    }

    @Override // androidx.viewpager2.adapter.c_2
    public final int a() {
        return this.fragments.size();
    }

    @Override // androidx.viewpager2.adapter.c_2
    public final Fragment n(int position) {
        // Returns the stored instance. A position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }
}
