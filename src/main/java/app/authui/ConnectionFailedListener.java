/*
 * Shows a short "Connection failed" toast when a Google API client fails to connect, on either the
 * login screen or the sign-up screen.
 */
package app.authui;

import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.loginActivity;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import androidx.appcompat.app.AppCompatActivity;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * When mode is 0 the activity is cast to loginActivity, and any other value casts it to
     * signUpActivity. If the mode does not match the real activity type, the cast throws
     * ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public ConnectionFailedListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                Toast.makeText(((loginActivity) activity).getApplicationContext(), "Connection failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((signUpActivity) activity).getApplicationContext(), "Connection failed", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
