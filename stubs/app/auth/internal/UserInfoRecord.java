// Stand-in for Firebase Auth's stored user info.
package app.auth.internal;

public final class UserInfoRecord {
    public final String uid;
    public String displayName;
    public final String email;

    public UserInfoRecord(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }
}
