// Stand-in for Play services SignInHubActivity: no Google account can sign in here, so it ends at once with an unsuccessful result.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(GoogleSignInApi.EXTRA_STATUS, new Status(Status.SIGN_IN_FAILED)));
        finish();
    }
}
