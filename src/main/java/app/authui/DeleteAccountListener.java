/*
 * Handles the result of a task on the delete-account screen. Depending on mode, it either only
 * reports failure or also moves to the main screen on success.
 */
package app.authui;

import android.content.Intent;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.deleteAccount;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class DeleteAccountListener implements OnCompleteListener {
    /**
     * With 0, a success does nothing and only an error message is shown. With any other value, a
     * success shows a toast, opens MainNewActivity and finishes this screen.
     */
    public final int mode;
    public final deleteAccount account;

    public DeleteAccountListener(deleteAccount account, int mode) {
        this.mode = mode;
        this.account = account;
    }

    @Override
    public final void onComplete(Task task) {
        deleteAccount account = this.account;
        switch (mode) {
            case 0:
                if (!task.isSuccessful()) {
                    Throwable exception = task.getException();
                    // A failed task that carries no exception throws NullPointerException here
                    // instead of showing a toast.
                    Objects.requireNonNull(exception);
                    Toast.makeText(account, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    Toast.makeText(account, "Account Deleted Successfully", Toast.LENGTH_SHORT).show();
                    account.startActivity(new Intent(account, MainNewActivity.class));
                    // Finishing the screen removes the delete-account screen from the back stack
                    // after the move to the main screen.
                    account.finish();
                    return;
                }
                Throwable exception2 = task.getException();
                Objects.requireNonNull(exception2);
                Toast.makeText(account, exception2.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
