/*
 * Looks up the views of a material_row once when the row is inflated; MaterialAdapter fills them
 * on every bind.
 */
package material;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbelio.cguniversityunsolvedpapers.R;

/** A study-material row. */
public final class MaterialViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView detailText;
    public final TextView sizeText;
    /**
     * Kept as a plain View because it only needs a click listener, so any view type works in the
     * layout.
     */
    public final View downloadButton;

    public MaterialViewHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.materialName);
        this.detailText = view.findViewById(R.id.materialDetail);
        this.sizeText = view.findViewById(R.id.materialSize);
        this.downloadButton = view.findViewById(R.id.materialDownload);
    }
}
