/*
 * Robolectric tests for the study material screens. The first test seeds a studyMatList document
 * and the static SubjectCatalog selection. It then checks that StudySubjectMaterial lists each
 * numbered item with a formatted size, queues a DownloadManager request into the Downloads folder,
 * filters by search text, and opens studySubjectOpener with the item's url. The second test runs
 * studySubjectOpener against a local HTTP server: a two-page PDF must be shown, while a 404 and a
 * stopped server must each end in a failure toast with the progress bar hidden.
 */
package com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import materials.SubjectCatalog;
import materials.SubjectItem;

@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each round so work
     * finishing on other threads can post back; after about 5 s the condition must hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a fresh view for the given row from the adapter and reads one TextView from it by id.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSubjectsMaterialsFiltersThemAndOpensOne() {
        DocumentStore.get().clear();
        // aTotal is the item count, and each item uses the numbered keys stSubN, pdfSizeN and
        // stUrlN. Sizes are KB values, so 2560 shows as 2.5 MB (2560 / 1024) and 512 stays 512 KB.
        // Only item 2 has a url.
        Map<String, Object> doc = new HashMap<>(Map.of("aTotal", 2L, "stSub1", "Algebra notes", "pdfSize1", "2560",
                "stSub2", "Calculus", "pdfSize2", "512", "stUrl2", "http://127.0.0.1:9/calc.pdf"));
        FirebaseFirestore.getInstance().collection("studyMatList").document("maths").set(doc);
        // SubjectCatalog is static and the screen reads its selection, so position 1 selects
        // "maths", the document id seeded above.
        SubjectCatalog.subjects.clear();
        SubjectCatalog.subjects.add(new SubjectItem("other"));
        SubjectCatalog.subjects.add(new SubjectItem("maths"));
        SubjectCatalog.selectedPosition = 1;

        StudySubjectMaterial screen = Robolectric.buildActivity(StudySubjectMaterial.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.recyclerView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Algebra notes", text(list, 0, R.id.materialName));
        assertEquals("2.5 MB", text(list, 0, R.id.materialSize));
        assertEquals("512 KB", text(list, 1, R.id.materialSize));
        // Clicking the second item's download control must queue a request whose destination lies
        // under the public Downloads folder and is named after the item.
        list.getAdapter().getView(1, null, list).findViewById(R.id.materialDownload).performClick();
        DownloadManager.Request request = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertTrue(shadowOf(request).getDestination().getPath().contains("/" + Environment.DIRECTORY_DOWNLOADS + "/Calculus"));

        ((SearchView) ((Toolbar) screen.findViewById(R.id.Toolbar)).getMenu().findItem(R.id.search_bar2).getActionView())
                .setQuery(" CALC", false);
        // The query " CALC", with a leading space and upper case, must still leave exactly one
        // row, Calculus.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Calculus", text(list, 0, R.id.materialName));
        // Tapping the row itself, rather than its download control, opens studySubjectOpener with
        // the item's url.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(studySubjectOpener.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/calc.pdf", next.getStringExtra("studyUrl"));
    }

    private static studySubjectOpener open(String url) {
        return Robolectric.buildActivity(studySubjectOpener.class, new Intent().putExtra("studyUrl", url)).setup().get();
    }

    @Test
    public void openerShowsThePdfAndReportsAMissingFileOrNoNetwork() throws Exception {
        // Two page objects, so a page count of 2 shows the whole body was fetched and parsed.
        byte[] pdf = "%PDF-1.4\n3 0 obj << /Type /Page >> endobj\n4 0 obj << /Type /Page >> endobj\n".getBytes();
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notes.pdf", ex -> {
            ex.sendResponseHeaders(200, pdf.length);
            ex.getResponseBody().write(pdf);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        studySubjectOpener shown = open(base + "/notes.pdf");
        waitFor(() -> shown.pdfViewer.getPageCount() == 2);
        assertEquals(View.GONE, shown.progressBar.getVisibility());
        // The server has no handler for /gone.pdf, so it answers 404 and the opener must report a
        // failure.
        studySubjectOpener missing = open(base + "/gone.pdf");
        waitFor(() -> "Failed to load PDF".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, missing.progressBar.getVisibility());

        server.stop(0);
        // Clears the recorded toasts so the next wait needs a new failure toast and cannot pass on
        // the one from the 404.
        ShadowToast.reset();
        // With the server stopped, the connection itself fails, and this must be reported the same
        // way.
        studySubjectOpener offline = open(base + "/notes.pdf");
        waitFor(() -> "Failed to load PDF".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, offline.progressBar.getVisibility());
    }
}
