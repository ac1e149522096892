// Stand-in for Firebase Auth: email/password accounts kept in memory for the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.auth.internal.UserInfoRecord;
import app.auth.internal.UserSession;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Account {
        final UserInfoRecord info;
        String password;

        Account(UserInfoRecord info, String password) {
            this.info = info;
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();

    /** The signed-in user (null when signed out). */
    private FirebaseUser currentUser;
    /** Tenant id and reCAPTCHA tokens: unused here, passed through by callers. */
    public String tenantId;
    public String emailActionRecaptchaToken;
    public String signInRecaptchaToken;
    public String signUpRecaptchaToken;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    /** Email links are not used here. */
    public boolean isSignInWithEmailLink(String link) {
        return false;
    }

    private synchronized void setUser(FirebaseUser user) {
        currentUser = user;
    }

    public void signOut() {
        setUser(null);
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static <T> Task<T> fail(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private Task<AuthResult> signedIn(Account account) {
        UserSession user = new UserSession(account.info);
        setUser(user);
        return Tasks.forResult(() -> user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            // A null or empty email or password gives a failed task here, whereas Firebase Auth
            // throws IllegalArgumentException before any task is made.
            if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
            }
            if (password == null || password.length() < 6) {
                return fail("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
            }
            if (accounts.containsKey(key(email))) {
                return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
            }
            StringBuilder uid = new StringBuilder();
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            for (int n = 0; n < 28; n++) uid.append(chars.charAt(RANDOM.nextInt(chars.length())));
            Account account = new Account(new UserInfoRecord(uid.toString(), null, email.trim()), password);
            accounts.put(key(email), account);
            return signedIn(account);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            // A null or empty email or password falls through to a failed task here; Firebase Auth
            // throws IllegalArgumentException for it instead.
            Account account = accounts.get(key(email));
            if (account == null) {
                return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
            }
            if (!account.password.equals(password)) {
                return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
            }
            return signedIn(account);
        }
    }

    /** Only email/password credentials work; Google sign-in is not available here. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            return signInWithEmailAndPassword(((EmailAuthCredential) credential).email, ((EmailAuthCredential) credential).password);
        }
        return fail("ERROR_INVALID_CREDENTIAL", "Sign-in with " + credential.getProvider() + " is not available.");
    }

    /** Succeeds for a known email (no email is actually sent). */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        // A null or empty email fails the task here; Firebase Auth throws IllegalArgumentException
        // for it.
        if (!accounts.containsKey(key(email))) {
            return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return Tasks.forResult(null);
    }

    synchronized Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        Account account = accounts.get(key(user.getEmail()));
        if (account == null || !account.info.uid.equals(user.getUid())) {
            return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (!(credential instanceof EmailAuthCredential) || !key(((EmailAuthCredential) credential).email).equals(key(user.getEmail()))) {
            return fail("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user.");
        }
        if (!account.password.equals(((EmailAuthCredential) credential).password)) {
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        return Tasks.forResult(null);
    }

    synchronized Task<Void> deleteAccount(FirebaseUser user) {
        Account account = accounts.get(key(user.getEmail()));
        if (account == null || !account.info.uid.equals(user.getUid())) {
            return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        accounts.remove(key(user.getEmail()));
        if (currentUser != null && user.getUid().equals(currentUser.getUid())) setUser(null);
        return Tasks.forResult(null);
    }
}
