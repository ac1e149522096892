package links;

import android.view.View;
import android.widget.TextView;

import com.lanbelio.cguniversityunsolvedpapers.R;

/** A link row; a is the row view. */
public final class PaperLinkHolder {
    public final View a;
    public final TextView titleText;

    public PaperLinkHolder(View view) {
        this.a = view;
        this.titleText = view.findViewById(R.id.linkTitle);
    }
}
