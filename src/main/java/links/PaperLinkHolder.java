/*
 * Keeps a link row and its title view; materials.MaterialAdapter builds a new one for each getView
 * call.
 */
package links;

import android.view.View;
import android.widget.TextView;

import com.lanbelio.cguniversityunsolvedpapers.R;

/** A link row. */
public final class PaperLinkHolder {
    public final View itemView;
    public final TextView titleText;

    public PaperLinkHolder(View view) {
        this.itemView = view;
        this.titleText = view.findViewById(R.id.linkTitle);
    }
}
