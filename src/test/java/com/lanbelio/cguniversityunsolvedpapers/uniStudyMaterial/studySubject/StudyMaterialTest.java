package com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import r1.SubjectCatalog;
import r1.SubjectItem;

@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {
    private static final byte[] PDF = "%PDF-1.4\n3 0 obj << /Type /Page >> endobj\n4 0 obj << /Type /Page >> endobj\n%%EOF\n"
            .getBytes(StandardCharsets.ISO_8859_1);
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private String serve(String path, byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean found = ex.getRequestURI().getPath().equals(path);
            ex.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSubjectsMaterialsFiltersThemAndOpensOne() {
        DocumentStore.get().clear();
        Map<String, Object> doc = new HashMap<>();
        doc.put("aTotal", 2L);
        String[][] items = {{"Algebra notes", "2560", "http://127.0.0.1:9/algebra.pdf"}, {"Calculus", "512", "http://127.0.0.1:9/calc.pdf"}};
        for (int i = 1; i <= 2; i++) {
            for (String key : new String[]{"stAuthor", "stUPic", "stNotType", "rate", "stCls", "stUni"}) doc.put(key + i, key + i);
            doc.put("stSub" + i, items[i - 1][0]);
            doc.put("pdfSize" + i, items[i - 1][1]);
            doc.put("stUrl" + i, items[i - 1][2]);
        }
        FirebaseFirestore.getInstance().collection("studyMatList").document("maths").set(doc);
        SubjectCatalog.subjects.clear();
        SubjectCatalog.subjects.add(new SubjectItem("other"));
        SubjectCatalog.subjects.add(new SubjectItem("maths"));
        SubjectCatalog.selectedPosition = 1;

        StudySubjectMaterial screen = Robolectric.buildActivity(StudySubjectMaterial.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = rows(screen.recyclerView);
        assertEquals(2, rows.size());
        assertEquals("Algebra notes", text(rows.get(0), R.id.app3MaterialName));
        assertEquals("2.5 MB", text(rows.get(0), R.id.app3MaterialSize));
        assertEquals("512 KB", text(rows.get(1), R.id.app3MaterialSize));

        ((SearchView) ((Toolbar) screen.findViewById(R.id.Toolbar)).getMenu().findItem(R.id.search_bar2).getActionView())
                .setQuery(" CALC", false);
        rows = rows(screen.recyclerView);
        assertEquals(1, rows.size());
        assertEquals("Calculus", text(rows.get(0), R.id.app3MaterialName));

        rows.get(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(studySubjectOpener.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/calc.pdf", next.getStringExtra("studyUrl"));
    }

    private static studySubjectOpener open(String url) {
        return Robolectric.buildActivity(studySubjectOpener.class, new Intent().putExtra("studyUrl", url)).setup().get();
    }

    @Test
    public void openerShowsThePdfAndReportsAMissingFileOrNoNetwork() throws Exception {
        String base = serve("/notes.pdf", PDF);
        studySubjectOpener shown = open(base + "/notes.pdf");
        waitFor(() -> shown.pdfViewer.getPageCount() == 2);
        assertEquals(View.GONE, shown.progressBar.getVisibility());

        studySubjectOpener missing = open(base + "/gone.pdf");
        waitFor(() -> "Failed to load PDF".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, missing.progressBar.getVisibility());

        ShadowToast.reset();
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        studySubjectOpener offline = open("http://127.0.0.1:" + closed + "/notes.pdf");
        waitFor(() -> "Failed to load PDF".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, offline.progressBar.getVisibility());
    }
}
