package downloads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads.pdfView;

import java.io.File;

import app.papers.PdfFileStore;

/**
 * Opens pdfView on the tapped row. Kind 0: host is the PdfFileStore page, and "location" (the
 * file's path) makes pdfView read PdfFileStore.pdfFiles. Other kinds: host is myDownloads, and
 * pdfView reads myDownloads.pdfFiles.
 */
public final class PdfItemClickListener implements AdapterView.OnItemClickListener {
    public final Object host;
    public final int kind;

    public PdfItemClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(parent.getContext(), pdfView.class);
                intent.putExtra("position", position);
                intent.putExtra("location", ((File) PdfFileStore.pdfFiles.get(position)).getPath());
                parent.getContext().startActivity(intent);
                break;
            }
            default: {
                Context context = (Context) host;
                Intent intent = new Intent(context, pdfView.class);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        }
    }
}
