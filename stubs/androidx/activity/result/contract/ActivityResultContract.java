// Stand-in for AndroidX ActivityResultContract: turns an input into an Intent and the activity result into an output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    /** input is usually an I; the launcher may pass something else the contract accepts. */
    public abstract Intent createIntent(Context context, Object input);

    public abstract O parseResult(int resultCode, Intent intent);
}
