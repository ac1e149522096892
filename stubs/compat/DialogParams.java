// Stand-in for AndroidX AlertController.AlertParams: what DialogBuilder.create() builds.
package compat;

import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
    public CharSequence title;
    public View customView;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public boolean cancelable = true;
}
