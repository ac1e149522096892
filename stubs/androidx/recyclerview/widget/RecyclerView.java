// Stand-in for AndroidX RecyclerView: a scrolling vertical list (framework ListView) whose rows are the view holders
// its Adapter creates and binds; view holders are reused as rows scroll.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class RecyclerView extends ListView {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final WeakHashMap<View, ViewHolder> holders = new WeakHashMap<>();
    private final Rows rows = new Rows();
    private final Runnable observer = rows::notifyDataSetChanged;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The manager is only stored, and rows are always stacked vertically by ListView; RecyclerView
     * lays out nothing without a LayoutManager and follows its orientation.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers().remove(observer);
        }
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.observers().add(observer);
        }
        super.setAdapter(rows);
    }

    /** Bridges the RecyclerView.Adapter to the ListView: each row is a bound view holder's itemView. */
    private final class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.onCreateViewHolder(parent, viewType);
                holder.viewType = viewType;
                holders.put(holder.itemView, holder);
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<Runnable> observers = new ArrayList<>();

        /** Views showing this adapter's items; each is told when the data changes. */
        public final ArrayList<Runnable> observers() {
            return observers;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Returns 0 by default here, whereas getItemCount is abstract in RecyclerView.Adapter.
         */
        public int getItemCount() {
            return 0;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
