// Stand-in for Firebase App Check AppCheckTokenResult (renamed appcheck.TokenResult).
package appcheck;

public class TokenResult {
    public final String token;
    public final com.google.firebase.FirebaseException error;

    public TokenResult(String token, com.google.firebase.FirebaseException error) {
        this.token = token;
        this.error = error;
    }
}
