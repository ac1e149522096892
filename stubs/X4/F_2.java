// Stand-in for Firebase Messaging WithinAppServiceConnection.BindRequest: b = its completion source.
package X4;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class F_2 {
    public final TaskCompletionSource b = new TaskCompletionSource();
}
