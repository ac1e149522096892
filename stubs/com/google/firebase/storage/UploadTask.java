// Stand-in for Firebase Storage UploadTask: writes the bytes or the Uri's content to the
// reference's file.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    public final TaskListenerImpl<OnSuccessListener<TaskSnapshot>> successManager =
            new TaskListenerImpl<>(this, (l, t) -> { if (t.isSuccessful()) l.onSuccess(t.getResult()); });
    public final TaskListenerImpl<OnFailureListener> failureManager =
            new TaskListenerImpl<>(this, (l, t) -> { if (!t.isSuccessful()) l.onFailure(t.getException()); });
    /** Progress listeners: the whole upload happens in one step, so no progress is reported. */
    public final TaskListenerImpl<Object> progressManager = new TaskListenerImpl<>(this, (l, t) -> { });

    private final StorageReference reference;
    private final byte[] bytes;
    private final Uri uri;
    private boolean queued;

    public UploadTask(StorageReference reference, byte[] bytes) {
        this.reference = reference;
        this.bytes = bytes;
        this.uri = null;
    }

    UploadTask(StorageReference reference, Uri uri) {
        this.reference = reference;
        this.bytes = null;
        this.uri = uri;
    }

    /** QUEUED = 2: true the first time. */
    public synchronized boolean tryChangeState(int state) {
        // Ignores the requested state and accepts only the first call; Firebase's task checks each
        // transition against its current state.
        if (queued) return false;
        queued = true;
        return true;
    }

    /** Performs the upload now. */
    public void schedule() {
        // Copies into a local file on the caller's thread; Firebase's schedule runs the upload on
        // a background executor and sends it to the server.
        File target = reference.file();
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new StorageException("Cannot create " + dir);
            long size;
            try (InputStream in = open(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                size = 0;
                for (int n; (n = in.read(buf)) > 0; size += n) out.write(buf, 0, n);
            }
            complete(new TaskSnapshot(reference, size), null);
        } catch (Exception e) {
            target.delete();
            complete(null, e instanceof StorageException ? e : new StorageException("An unknown error occurred, please check the HTTP result code and inner exception for server response. " + e));
        }
        // Listeners fire on this same thread; Firebase runs them on the main thread unless an
        // executor is given.
        successManager.fireAll();
        failureManager.fireAll();
        progressManager.fireAll();
    }

    private InputStream open() throws Exception {
        if (bytes != null) return new java.io.ByteArrayInputStream(bytes);
        if (uri == null) throw new StorageException("Nothing to upload");
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return new FileInputStream(uri.getPath());
        Context context = FirebaseStorage.context();
        if (context == null) throw new StorageException("No application context to read " + uri);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new StorageException("Cannot read " + uri);
        return in;
    }

    /** Stand-in for UploadTask.TaskSnapshot. */
    public static class TaskSnapshot {
        private final StorageReference reference;
        private final long bytes;

        TaskSnapshot(StorageReference reference, long bytes) {
            this.reference = reference;
            this.bytes = bytes;
        }
    }
}
