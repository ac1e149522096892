/*
 * Callback that receives a token response together with its user.
 */
package app.auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzagl;

public interface ResultHandler {
    void handleResult(zzagl tokenResponse, com.google.firebase.auth.FirebaseUser user);
}
