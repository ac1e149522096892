/*
 * BaseAdapter over PaperLink rows for a ListView. getView reuses convertView when given, wraps the
 * row in a new PaperLinkHolder, sets the link's title, and attaches ActionClickListener kind 4
 * with the link and the holder.
 */
package materials;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.util.ArrayList;

import app.listeners.ActionClickListener;
import links.PaperLink;
import links.PaperLinkHolder;

/**
 * Rows of web links (PaperLink). A tap goes to ActionClickListener's link kind: a PDF opens in
 * webUrlPdfOpener, anything else in the browser.
 */
public final class MaterialAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList links;

    public MaterialAdapter(Context context, ArrayList links) {
        this.context = context;
        this.links = links;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.link_row, parent, false);
        // The holder is not stored on the row, so findViewById runs again on every getView call.
        PaperLinkHolder holder = new PaperLinkHolder(row);
        PaperLink link = (PaperLink) links.get(position);
        holder.titleText.setText(link.title);
        // The listener is replaced on every call, so a reused row opens the link it currently
        // shows.
        row.setOnClickListener(new ActionClickListener(this, link, holder, 4));
        return row;
    }
}
