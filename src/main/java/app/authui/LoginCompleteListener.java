/*
 * Reacts to a finished sign-in task on the login screen. On success it opens MainNewActivity and
 * finishes the login screen. On failure it shows a message.
 */
package app.authui;

import android.view.View;
import android.content.Intent;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.loginActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class LoginCompleteListener implements OnCompleteListener {
    /**
     * Use 0 for the email sign-in started by LoginClickListener, which also hides the progress
     * bar. Any other value only navigates or shows "Sign in failed" and leaves the progress bar as
     * it is.
     */
    public final int mode;
    public final loginActivity activity;

    public LoginCompleteListener(loginActivity loginactivity, int mode) {
        this.mode = mode;
        this.activity = loginactivity;
    }

    @Override
    public final void onComplete(Task task) {
        loginActivity loginactivity = this.activity;
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    Toast.makeText(loginactivity, " Login Successfully", Toast.LENGTH_SHORT).show();
                    loginactivity.progressBar.setVisibility(View.INVISIBLE);
                    loginactivity.startActivity(new Intent(loginactivity.getApplicationContext(), MainNewActivity.class));
                    loginactivity.finish();
                    return;
                }
                // The task's exception is thrown again only so that the catch below can show its
                // message. If the exception is null, the NullPointerException from requireNonNull
                // is caught too, and its message is the one shown.
                try {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    throw exception;
                } catch (Exception e) {
                    Toast.makeText(loginactivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    // GONE is used here while success uses INVISIBLE. Both stop showing the bar,
                    // but GONE also frees its layout space.
                    loginactivity.progressBar.setVisibility(View.GONE);
                    return;
                }
            default:
                if (task.isSuccessful()) {
                    loginactivity.startActivity(new Intent(loginactivity, MainNewActivity.class));
                    loginactivity.finish();
                    return;
                }
                Toast.makeText(loginactivity, "Sign in failed", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
