// Stand-in for Firebase Auth FirebaseUser; the implementation is app.auth.internal.UserSession.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    /** Deletes this account and signs it out. */
    public Task<Void> delete() {
        return FirebaseAuth.getInstance().deleteAccount(this);
    }

    /** Succeeds when the credential's email and password match this account. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return FirebaseAuth.getInstance().reauthenticate(this, credential);
    }
}
