// Stand-in for the Firebase Auth status-to-exception mapper (zzadg).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

public final class zzadg {
    private zzadg() {
    }

    /** Turns a failed Status into the exception a failed Task carries. */
    public static Exception zza(Status status) {
        String message = status.getStatusMessage();
        return new Exception("An internal error has occurred. [ " + (message != null ? message : "code " + status.getStatusCode()) + " ]");
    }
}
