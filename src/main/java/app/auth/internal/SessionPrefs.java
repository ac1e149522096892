/*
 * Helpers for per-user SharedPreferences files. getSessionPrefs opens a private file whose name
 * ends with the user id. clearSessionPrefs removes every stored key from a file and applies the
 * change asynchronously.
 */
package app.auth.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPrefs {
    public static final SessionPrefs INSTANCE = new SessionPrefs();
    public static SessionPrefs instance;

    public static void clearSessionPrefs(SharedPreferences sessionPref) {
        SharedPreferences.Editor edit = sessionPref.edit();
        for (String str : sessionPref.getAll().keySet()) {
            edit.remove(str);
        }
        edit.apply();
    }

    public static SharedPreferences getSessionPrefs(Context context, String userId) {
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + userId, 0);
    }
}
