/*
 * Picasso target that writes a loaded bitmap to a fixed file as PNG and then has Picasso load that
 * file into the profile screen's avatarView. Only onBitmapLoaded does any work; the failure and
 * placeholder callbacks are empty.
 */
package app.ui2;

import android.graphics.Bitmap;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.squareup.picasso.Picasso;

public final class BitmapSaver implements com.squareup.picasso.Target {
    public final profileView activity;
    public final File file;

    public BitmapSaver(profileView profileview, File file) {
        this.activity = profileview;
        this.file = file;
    }

    public final void saveBitmap(Bitmap bitmap) {
        File file = this.file;
        // try-with-resources closes the stream even on error; PNG is lossless, so the quality
        // value 100 has no effect on the output.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            // The IOException is only printed, and the avatar load below still runs even if the
            // write failed.
            e.printStackTrace();
        }
        Picasso.with(this.activity).load(file).into(this.activity.avatarView);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        saveBitmap(bitmap);
    }

    @Override
    public final void onBitmapFailed(android.graphics.drawable.Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
    }
}
