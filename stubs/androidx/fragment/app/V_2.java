// Stand-in for AndroidX ActivityResultContracts (R8-merged class V_2); kind 2 = GetContent: a MIME type opens
// ACTION_GET_CONTENT, an Intent is launched as it is; the result is the picked Uri (null when cancelled).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

public class V_2 extends ActivityResultContract<String, Uri> {
    public final int kind;

    public V_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (input instanceof Intent) {
            return (Intent) input;
        }
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
    }
}
