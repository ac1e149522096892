package app.textinput;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import android.view.View;
import android.widget.Button;

/**
 * Posted after a sign-out (kind 29): refreshes the drawer menu and the header login button text of
 * the main screen.
 */
public final class DelayedTask implements Runnable {
    public final MainNewActivity activity;
    public final int kind;

    public DelayedTask(MainNewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.updateMenuVisibility();
        View headerView = activity.navigationView.presenter.headerLayout.getChildAt(0);
        Button loginButton = headerView.findViewById(R.id.login);
        loginButton.setText(activity.auth.getCurrentUser() != null ? R.string.Logout : R.string.Login);
    }
}
