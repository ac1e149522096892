/*
 * Routes a tap on a list row either to the next screen or to a download, chosen by kind. Kinds 0
 * to 2 come from ItemAdapter rows: 2 (subject) opens yearActivity, 1 (class) opens
 * subclassActivity, and 0 (year) opens pdfOpenerClass. Each copies the selection extras from the
 * current Activity's intent and adds the tapped item's own values, so the choices build up screen
 * by screen in the intents. Kind 3 comes from MaterialAdapter and queues the item's url with the
 * system DownloadManager.
 */
package app.listeners;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;
import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;

import java.util.ArrayList;

import classitems.ClassItem;
import material.MaterialAdapter;
import material.MaterialItem;
import material.MaterialViewHolder;
import subjects.SubjectItem;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Typed as Object because it holds an ItemAdapter for kinds 0 to 2 or a MaterialAdapter for
     * kind 3; onClick casts it back by kind.
     */
    public final Object adapter;

    /**
     * The row's parent ViewGroup for kinds 0 to 2, or the MaterialViewHolder for kind 3.
     */
    public final Object host;

    public final int position;

    /**
     * For ItemAdapter rows kind is 0, 1 or 2; any other value would reach the download branch and
     * fail its MaterialAdapter cast.
     */
    public ItemClickListener(BaseAdapter baseAdapter, ViewGroup parent, int position, int kind) {
        this.kind = kind;
        this.adapter = baseAdapter;
        this.host = parent;
        this.position = position;
    }

    /**
     * Fixes kind at 3, so this constructor always leads to the download branch.
     */
    public ItemClickListener(MaterialAdapter materialAdapter, int position, MaterialViewHolder holder) {
        this.kind = 3;
        this.adapter = materialAdapter;
        this.position = position;
        this.host = holder;
    }

    public final void onClick(View view) {
        String url;
        ArrayList papers;
        int n;
        switch (this.kind) {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) this.adapter;
                ViewGroup viewGroup = (ViewGroup) this.host;
                Intent intent2 = new Intent(viewGroup.getContext(), pdfOpenerClass.class);
                // The context is cast to Activity to read its launching intent, which holds only
                // when the list sits directly in an Activity; extras absent there are copied as
                // null.
                intent2.putExtra("uniName", ((Activity) viewGroup.getContext()).getIntent().getStringExtra("uniName"));
                intent2.putExtra("uniId", ((Activity) viewGroup.getContext()).getIntent().getStringExtra("uniId"));
                intent2.putExtra("className", ((Activity) viewGroup.getContext()).getIntent().getStringExtra("className"));
                intent2.putExtra("subClassName", ((Activity) viewGroup.getContext()).getIntent().getStringExtra("subClassName"));
                intent2.putExtra("subClassId", ((Activity) viewGroup.getContext()).getIntent().getStringExtra("subClassId"));
                // Only the year comes from the tapped item, looked up by the position fixed when
                // the row was bound.
                intent2.putExtra("yearName", ((YearItem) itemAdapter.papers.get(this.position)).id);
                viewGroup.getContext().startActivity(intent2);
                return;
            case 1:
                ItemAdapter itemAdapter2 = (ItemAdapter) this.adapter;
                ViewGroup viewGroup2 = (ViewGroup) this.host;
                Intent intent3 = new Intent(viewGroup2.getContext(), subclassActivity.class);
                intent3.putExtra("uniName", ((Activity) viewGroup2.getContext()).getIntent().getStringExtra("uniName"));
                intent3.putExtra("uniId", ((Activity) viewGroup2.getContext()).getIntent().getStringExtra("uniId"));
                // className comes from the tapped ClassItem here; later screens copy it forward
                // from their own intents.
                intent3.putExtra("className", ((ClassItem) itemAdapter2.papers.get(this.position)).id);
                viewGroup2.getContext().startActivity(intent3);
                return;
            case 2:
                ItemAdapter itemAdapter3 = (ItemAdapter) this.adapter;
                ViewGroup viewGroup3 = (ViewGroup) this.host;
                Intent intent4 = new Intent(viewGroup3.getContext(), yearActivity.class);
                intent4.putExtra("uniName", ((Activity) viewGroup3.getContext()).getIntent().getStringExtra("uniName"));
                intent4.putExtra("uniId", ((Activity) viewGroup3.getContext()).getIntent().getStringExtra("uniId"));
                intent4.putExtra("className", ((Activity) viewGroup3.getContext()).getIntent().getStringExtra("className"));
                // Subject rows pass both the display name and the id, read from the same
                // SubjectItem.
                ArrayList arrayList = itemAdapter3.papers;
                intent4.putExtra("subClassName", ((SubjectItem) arrayList.get(this.position)).subjectName);
                intent4.putExtra("subClassId", ((SubjectItem) arrayList.get(this.position)).id);
                viewGroup3.getContext().startActivity(intent4);
                return;
            default:
                // Reached for kind 3 and any value other than 0, 1 or 2.
                papers = (ArrayList) ((MaterialAdapter) this.adapter).papers;
                n = this.position;
                url = ((MaterialItem) papers.get(n)).url;
                View itemView = ((MaterialViewHolder) this.host).itemView;
                // "download" is the DOWNLOAD_SERVICE name.
                DownloadManager systemService = (DownloadManager) itemView.getContext().getSystemService("download");
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // 3 is NETWORK_MOBILE (1) combined with NETWORK_WIFI (2), allowing either network.
                request.setAllowedNetworkTypes(3);
                request.setTitle("Download");
                request.setDescription("Downloading file");
                request.allowScanningByMediaScanner();
                // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the
                // download finishes.
                request.setNotificationVisibility(1);
                // The millisecond time is appended so repeated downloads of one item get distinct
                // files, e.g. an item named Maths saves as Maths followed by the millisecond count
                // and .pdf in the public Downloads folder.
                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, ((MaterialItem) papers.get(n)).name + System.currentTimeMillis() + ".pdf");
                systemService.enqueue(request);
                Toast.makeText(
                        itemView.getContext().getApplicationContext(), "Your file is downloading...", Toast.LENGTH_LONG).show();
        }
    }
}
