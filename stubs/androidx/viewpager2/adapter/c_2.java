// Stand-in for AndroidX FragmentStateAdapter (R8 name c_2): a pager adapter whose pages are fragments; a() = getItemCount,
// n(int) = createFragment. Each page is a frame holding the fragment's view, made through the FragmentManager.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.Z_2;
import androidx.lifecycle.o_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class c_2 extends RecyclerView.Adapter<c_2.FragmentViewHolder> {
    private final Z_2 fragmentManager;
    private final HashMap<Integer, Fragment> fragments = new HashMap<>();

    public c_2(Z_2 fragmentManager, o_2 lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public abstract int a();

    public abstract Fragment n(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = n(position);
            fragments.put(position, fragment);
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        View view = fragmentManager.attach(fragment, container);
        if (view != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }
}
