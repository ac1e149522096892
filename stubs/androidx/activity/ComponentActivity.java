// Stand-in for AndroidX ComponentActivity: an Activity with registerForActivityResult (results via onActivityResult) and a Lifecycle.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;

public class ComponentActivity extends Activity {
    private final Lifecycle lifecycle = new Lifecycle();
    private final SparseArray<Object[]> resultCallbacks = new SparseArray<>();
    private int nextRequestCode = 0xA000;

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Request codes here count up from 0xA000, and registering works at any time. AndroidX's
        // ActivityResultRegistry picks random codes and throws once the activity is started.
        final int requestCode = nextRequestCode++;
        resultCallbacks.put(requestCode, new Object[]{contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(Object input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object[] entry = resultCallbacks.get(requestCode);
        if (entry != null) {
            ActivityResultContract<Object, Object> contract = (ActivityResultContract<Object, Object>) entry[0];
            ((ActivityResultCallback<Object>) entry[1]).onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
