/*
 * Shows the upload list in a RecyclerView using the platform's two-line row: the file name on top,
 * then date, size and status below. The list is held by reference, so its owner must call a notify
 * method after changing it.
 */
package callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Rows of UploadedFileList: the entries of users/{uid}/uploadsFileList/list "uploads" (maps with
 * fileName, status p/a/r, createdAt, fileSize), filled by TaskSuccessHandler 7.
 */
public final class UploadListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list; each element is cast to Map when it is bound.
     */
    public final List uploads;

    public UploadListAdapter(List uploads) {
        this.uploads = uploads;
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is made; the row's views are
        // looked up by id on every bind instead of being cached.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map upload = (Map) uploads.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(String.valueOf(upload.get("fileName")));
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(upload.get("createdAt") + "  " + upload.get("fileSize") + "  status: " + upload.get("status"));
    }
}
