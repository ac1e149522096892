/*
 * Backs a list view with one of three row layouts, chosen by kind. Kind 0 shows YearItem ids, kind
 * 1 shows ClassItem ids, and any other value shows SubjectItem names. Each bound row gets a fresh
 * ItemClickListener carrying this adapter, the parent, the position and the same kind, so a tap
 * can look the item back up in papers.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.util.ArrayList;

import classitems.ClassItem;
import subjects.SubjectItem;

public final class ItemAdapter extends BaseAdapter {

    /**
     * Selects the layout, the item cast and the click kind; it must match the element type stored
     * in papers, or the cast in getView throws ClassCastException.
     */
    public final int kind;

    /**
     * Raw list held by reference from the caller; ItemClickListener reads it again through this
     * field at tap time.
     */
    public final ArrayList papers;

    public ItemAdapter(ArrayList papers, int kind) {
        super();
        this.kind = kind;
        this.papers = papers;
    }

    /**
     * Every branch returns papers.size(), so the switch makes no difference to the count.
     */
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return this.papers.size();
            case 1:
                return this.papers.size();
            default:
                return this.papers.size();
        }
    }

    /**
     * Returns null for every kind; rows take their data from papers inside getView instead.
     */
    public final Object getItem(int position) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    /**
     * Returns 0 for every position, so all rows share one id.
     */
    public final long getItemId(int position) {
        switch (this.kind) {
            case 0:
                return 0L;
            case 1:
                return 0L;
            default:
                return 0L;
        }
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.kind) {
            case 0:
                // Inflates only when no recycled row is offered; a recycled row keeps its old text
                // until setText below overwrites it.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yearslist, parent, false);
                }

                // The listener is replaced on every bind, so a recycled row never fires for the
                // position it showed before.
                convertView.setOnClickListener(new ItemClickListener(ItemAdapter.this, parent, position, 0));

                // Only kind 0 guards papers against null; kinds 1 and 2 check the size instead.
                if (this.papers != null) {
                    TextView yearName = convertView.findViewById(R.id.title);
                    YearItem currentItem = (YearItem) this.papers.get(position);
                    yearName.setText(currentItem.id);
                }

                return convertView;

            case 1:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clist, parent, false);
                }

                convertView.setOnClickListener(new ItemClickListener(ItemAdapter.this, parent, position, 1));
                // With an empty list getCount returns 0, so this check skips the text only when
                // size is 0.
                if (this.papers.size() != 0) {
                    TextView className = convertView.findViewById(R.id.className);
                    ClassItem classItem = (ClassItem) this.papers.get(position);
                    className.setText(classItem.id);
                }

                return convertView;

            default:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sclasslist, parent, false);
                }

                convertView.setOnClickListener(new ItemClickListener(ItemAdapter.this, parent, position, 2));
                if (this.papers.size() != 0) {
                    TextView subjectName = convertView.findViewById(R.id.subClassName);
                    SubjectItem subjectItem = (SubjectItem) this.papers.get(position);
                    subjectName.setText(subjectItem.subjectName);
                }

                return convertView;
        }
    }
}
