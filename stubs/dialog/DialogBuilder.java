// Stand-in for AndroidX AlertDialog.Builder: fill params, then create() makes a
// framework AlertDialog from them.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import compat.DialogParams;

public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Applies only title, cancelable, custom view and positive button, unlike AndroidX, which
     * applies every param.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setCancelable(params.cancelable);
        if (params.customView != null) {
            builder.setView(params.customView);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        return builder.create();
    }
}
