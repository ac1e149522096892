package university.syllabus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;

import com.lanbelio.cguniversityunsolvedpapers.uniSyllabus.syWebView;

/**
 * syWebView's menu. Kind 0 opens url in the browser. Kind 1 downloads it, asking first for the
 * storage permission (request code 1000, answered in syWebView) where Android still needs it.
 */
public final class SyllabusMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final syWebView activity;
    public final int kind;

    public SyllabusMenuClickListener(syWebView activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)));
                return true;
            default:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && activity.checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    activity.downloadSyllabus();
                }
                return true;
        }
    }
}
