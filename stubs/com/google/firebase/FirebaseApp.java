// Stand-in for FirebaseApp: the one default app.
package com.google.firebase;

public class FirebaseApp {
    /** The application context (filled by ensureActive from the running app). */
    public android.content.Context applicationContext;

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** There is only the default app. */
    public static FirebaseApp getInstance(String name) {
        if (name != null && !DEFAULT_APP_NAME.equals(name)) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. ");
        }
        return DEFAULT;
    }

    /** checkNotDeleted; also picks up the application context. */
    public void ensureActive() {
        if (applicationContext == null) {
            try {
                applicationContext = (android.content.Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context", e);
            }
        }
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
