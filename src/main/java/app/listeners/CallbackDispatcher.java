package app.listeners;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.navigation.NavigationBarView;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;

import java.util.Locale;

/**
 * Callbacks of the main shell, picked by kind: 26 bottom-navigation item selected (MainNewActivity
 * pager page 0 for R.id.home, page 1 otherwise); 25 the PDF picked in MainBottomSheetActivity; 24
 * the PDF picked in yearActivity's upload dialog. A picked PDF shows its name and size and arms the
 * submit button with ActionClickListener.
 */
public final class CallbackDispatcher implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback {
    public final Object host;
    public final int kind;

    public CallbackDispatcher(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainNewActivity activity = (MainNewActivity) host;
        if (item.getItemId() == R.id.home) {
            activity.viewPager.setCurrentItem(0);
        } else {
            activity.viewPager.setCurrentItem(1);
        }
        return true;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        // Nothing picked (the picker was cancelled): the form stays as it was.
        if (uri == null) {
            return;
        }
        switch (kind) {
            case 24: {
                yearActivity activity = (yearActivity) host;
                String[] info = fileInfo(activity, uri);
                activity.fileNameText.setText(info[0] + " (" + info[1] + ")");
                activity.submitButton.setOnClickListener(new ActionClickListener(activity, uri, info[1], 0));
                break;
            }
            default: {
                MainBottomSheetActivity activity = (MainBottomSheetActivity) host;
                String[] info = fileInfo(activity, uri);
                activity.statusText.setText(info[0] + " (" + info[1] + ")");
                activity.submitButton.setOnClickListener(new ActionClickListener(activity, uri, info[1], 2));
                break;
            }
        }
    }

    /** Display name and a readable size ("512 KB", "1.25 MB") of a picked document. */
    public static String[] fileInfo(android.content.Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        long size = -1;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                    name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    size = cursor.getLong(sizeIndex);
                }
            }
        } catch (RuntimeException e) {
            // A provider that cannot answer the query leaves the name from the Uri.
        }
        if (size < 0 && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            size = new java.io.File(uri.getPath()).length();
        }
        double kb = Math.max(size, 0) / 1024.0;
        String readable = kb >= 1024.0
                ? String.format(Locale.US, "%.2f MB", kb / 1024.0)
                : String.format(Locale.US, "%.0f KB", kb);
        return new String[]{name, readable};
    }
}
