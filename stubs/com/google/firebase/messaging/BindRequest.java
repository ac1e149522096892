// Stand-in for Firebase Messaging WithinAppServiceConnection.BindRequest.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindRequest {
    public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
}
