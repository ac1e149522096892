/*
 * Robolectric tests of pdfOpenerClass loading a paper. The screen reads the paper document at the
 * path built from the intent's ids, fetches the file at its url, and keeps the file in app storage
 * next to a text file holding that url. It then shows the pages, a page seek bar and the
 * uploader's name. The tests use a local file URL and a local HTTP server.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.publicProfile;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfOpenerClassTest {
    /**
     * A minimal PDF whose page tree lists two pages, so a successful load shows a page count and a
     * seek bar maximum of 2.
     */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Each test starts with an empty document store and no signed-in user, since both are
        // shared across tests.
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
    }

    private static void paper(Map<String, Object> fields) {
        // The path mirrors the intent extras that open() sends: uniId u1, className BSC1,
        // subClassId p1 and yearName 2019.
        FirebaseFirestore.getInstance().collection("uniCollection/u1/BSC1/p1/2019").document("pdfList").set(fields);
    }

    private static pdfOpenerClass open() {
        Intent intent = new Intent().putExtra("uniName", "Alpha").putExtra("uniId", "u1").putExtra("className", "BSC1")
                .putExtra("subClassName", "Physics").putExtra("subClassId", "p1").putExtra("yearName", "2019");
        pdfOpenerClass screen = Robolectric.buildActivity(pdfOpenerClass.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Polls up to 500 × 10 ms, about 5 s, idling the main looper between checks so that results
     * posted by the download reach the views; it fails if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void downloadsThePaperShowsItsPagesAndTheUploaderOpensTheirProfile() throws Exception {
        File source = folder.newFile("paper.pdf");
        Files.write(source.toPath(), PDF);
        String url = source.toURI().toString();
        paper(Map.of("url", url, "name", "Asha Verma", "userUid", "uid-asha"));

        pdfOpenerClass screen = open();
        // The title is the subject name and the year joined by a slash.
        assertEquals("Physics/2019", ((Toolbar) screen.findViewById(R.id.pdfToolbar)).getTitle().toString());
        waitFor(() -> screen.pageSeekBar.getMax() == 2);
        assertEquals("1", screen.pageNumberText.getText().toString());
        assertEquals(View.VISIBLE, screen.pageSeekBar.getVisibility());
        assertEquals(View.VISIBLE, screen.pdfView.getVisibility());
        assertEquals(2, screen.pdfView.getPageCount());
        assertEquals("Asha Verma", screen.titleText.getText().toString());
        assertEquals(View.VISIBLE, screen.actionLayout.getVisibility());
        // The stored copy is named from uniName, className, subClassName and yearName, and the
        // .txt file beside it holds the url it came from.
        assertArrayEquals(PDF, Files.readAllBytes(screen.getFileStreamPath("AlphaBSC1Physics2019.pdf").toPath()));
        assertEquals(url, new String(Files.readAllBytes(screen.getFileStreamPath("AlphaBSC1Physics2019.txt").toPath())));

        // Save a copy: reads the loaded file under the name showPdf keeps.
        ((Toolbar) screen.findViewById(R.id.pdfToolbar)).getMenu().performIdentifierAction(R.id.menu_save_copy, 0);
        assertEquals("file has been downloaded successfully", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(PDF, Files.readAllBytes(new File(screen.getExternalFilesDir(null), "BSC1Physics2019.pdf").toPath()));

        // While signed out, the uploader row only shows a toast. After an account is created and
        // the looper is idled, it starts publicProfile with the uploader's uid.
        screen.actionLayout.performClick();
        assertEquals("To view this profile, please log in or create an account.", ShadowToast.getTextOfLatestToast());
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("t3.reader@example.com", "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        screen.actionLayout.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(publicProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("uid-asha", next.getStringExtra("userUId"));

        // The same url again: the stored file is shown without fetching it.
        assertTrue(source.delete());
        pdfOpenerClass again = open();
        waitFor(() -> again.pageSeekBar.getMax() == 2);
    }

    @Test
    public void aMissingUrlOrAFailedDownloadIsReported() throws Exception {
        Map<String, Object> noUrl = new HashMap<>();
        noUrl.put("name", "Asha Verma");
        paper(noUrl);
        pdfOpenerClass screen = open();
        assertEquals("Oops! Pdf file not available ..Please Add pdf file", ShadowToast.getTextOfLatestToast());
        // With no url, no download executor is ever created.
        assertNull(screen.executor);

        // The server answers 404 while the file is missing, then sends it without a length.
        File source = new File(folder.getRoot(), "gone.pdf");
        // Port 0 picks a free port. The handler answers 404 with no body while the file is
        // missing, then 200 with length 0, which sends the body chunked with no Content-Length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gone.pdf", ex -> {
            ex.sendResponseHeaders(source.exists() ? 200 : 404, source.exists() ? 0 : -1);
            if (source.exists()) ex.getResponseBody().write(PDF);
            ex.close();
        });
        server.start();
        try {
            paper(Map.of("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/gone.pdf", "name", "Asha Verma"));
            pdfOpenerClass failed = open();
            waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Unable to download"));
            // A failed download leaves the seek bar hidden.
            assertEquals(View.GONE, failed.pageSeekBar.getVisibility());

            Files.write(source.toPath(), PDF);
            // Once the file exists, a fresh screen for the same url loads both pages.
            pdfOpenerClass again = open();
            waitFor(() -> again.pageSeekBar.getMax() == 2);
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
