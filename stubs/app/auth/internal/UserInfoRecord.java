// Stand-in for Firebase Auth's stored user info: a = uid, c = display name, e = email (also "email").
package app.auth.internal;

public final class UserInfoRecord {
    public final String a;
    public String c;
    public final String e;
    public final String email;

    public UserInfoRecord(String uid, String displayName, String email) {
        this.a = uid;
        this.c = displayName;
        this.e = email;
        this.email = email;
    }
}
