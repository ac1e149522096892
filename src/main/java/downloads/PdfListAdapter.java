/*
 * Feeds a ListView with the names of a list of File objects. getView reuses convertView when it is
 * given and inflates pdf_row otherwise. The list is read on every call, so changes show after
 * notifyDataSetChanged.
 */
package downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.io.File;
import java.util.ArrayList;

/** Rows of PDF file names, read live from the given list (myDownloads and PdfFileStore share it). */
public final class PdfListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList files;

    public PdfListAdapter(Context context, ArrayList files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.pdf_row, parent, false);
        ((TextView) row.findViewById(R.id.pdfName)).setText(((File) files.get(position)).getName());
        return row;
    }
}
