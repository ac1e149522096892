// Stand-in for Firebase Auth's FirebaseUser implementation (also seen as b4.d_2 and
// userdata.StoredUser): b / info = user info, c = the FirebaseApp name.
package app.auth.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

public final class UserSession extends FirebaseUser {
    public final UserInfoRecord b;
    public final UserInfoRecord info;
    public final String c = FirebaseApp.DEFAULT_APP_NAME;

    public UserSession(UserInfoRecord info) {
        this.b = info;
        this.info = info;
    }

    @Override
    public String getUid() {
        return b.a;
    }

    @Override
    public String getEmail() {
        return b.e;
    }
}
