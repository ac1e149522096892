// Stand-in for Firebase Storage: objects are plain files under a folder,
// the system property firebase.storage.dir, or by default <app files dir>/storage.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The application context, found through ActivityThread (no context is passed in). */
    static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    File root() {
        String dir = System.getProperty("firebase.storage.dir");
        if (dir != null && !dir.isEmpty()) return new File(dir);
        Context context = context();
        if (context != null) return new File(context.getFilesDir(), "storage");
        return new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    }
}
