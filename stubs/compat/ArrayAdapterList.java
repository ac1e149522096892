// Stand-in for the R8-merged ArrayAdapter subclass, picked by kind: 2 = notification rows
// (title, then message and time, of app.ui2.NotificationItem), other kinds (3: dropdown items) = one line of the item's text.
package compat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.ui2.NotificationItem;

public class ArrayAdapterList extends ArrayAdapter {
    public final int kind;

    @SuppressWarnings("unchecked")
    public ArrayAdapterList(Context context, int resource, List items, int kind) {
        super(context, kind == 2 ? android.R.layout.simple_list_item_2 : android.R.layout.simple_dropdown_item_1line,
                android.R.id.text1, items);
        this.kind = kind;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        if (kind == 2) {
            NotificationItem item = (NotificationItem) getItem(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(item.title);
            ((TextView) row.findViewById(android.R.id.text2)).setText(item.message + "\n" + item.time);
        }
        return row;
    }
}
