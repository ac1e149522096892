// Stand-in for Firebase Auth's FirebaseUser implementation: the user's info and FirebaseApp name.
package app.auth.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

public final class UserSession extends FirebaseUser {
    public final UserInfoRecord info;
    /**
     * appName is fixed to the default app's name, whereas a real Firebase user keeps the name of
     * its own app.
     */
    public final String appName = FirebaseApp.DEFAULT_APP_NAME;

    public UserSession(UserInfoRecord info) {
        this.info = info;
    }

    @Override
    public String getUid() {
        return info.uid;
    }

    @Override
    public String getEmail() {
        return info.email;
    }

    @Override
    public String getDisplayName() {
        return info.displayName;
    }
}
