// Stand-in for Play services GoogleSignInApi: the sign-in screen always ends unsuccessfully (no Google accounts here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String EXTRA_STATUS = "googleSignInStatus";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        Status status = data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
        if (status == null) {
            status = new Status(Status.SIGN_IN_FAILED);
        }
        // This stub never puts an account in the result, so isSuccess stays false; Play services
        // returns the signed-in account.
        return new GoogleSignInResult(null, status);
    }
}
