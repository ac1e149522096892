// Stand-in for Firebase Auth EmailAuthCredential: a = email, b = password, c = sign-in link.
package a4;

import com.google.firebase.auth.AuthCredential;

public final class d_2 extends AuthCredential {
    public final String a;
    public final String b;
    public final String c;

    public d_2(String email, String password, String signInLink, String idToken, boolean forLinking) {
        this.a = email;
        this.b = password;
        this.c = signInLink;
    }

    @Override
    public String getProvider() {
        return "password";
    }
}
