/*
 * Robolectric tests for screens that list links from university web pages and open linked PDFs.
 * They run against a local HttpServer whose address is set in the "app.web.base" system property
 * before each test and cleared after it; the lists fill from this server even when a pageUrl extra
 * names a public site. The tests follow a syllabus choice into DurgWebScript, which lists links,
 * loads a further page and opens webUrlPdfOpener. That opener shows the PDF, saves a copy and
 * opens myDownloads. RaviNotificationHome is checked to list the PDF links of the home page and to
 * report a dead server.
 */
package com.lanbelio.cguniversityunsolvedpapers.websitedata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads.myDownloads;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.result.DurgWebScript;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.syllabus.DurgUniversitySyllabus;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.ravishankar.RaviNotificationHome;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebsiteDataTest {
    /**
     * One page object; the handler also compares against this array by identity to choose the PDF
     * content type.
     */
    private static final byte[] PDF = "%PDF-1.4\n3 0 obj << /Type /Page >> endobj\n".getBytes();
    private static final String UG = "/index.php/notice/syllabus-ug-annual-exam";
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Maps a path to its body. The first syllabus page has a PDF link, a plain link, a
        // numbered "?p=2" link and a rel=next link to /p2, which adds one more link. The root path
        // is the notification home page, and only /files/ba.pdf returns PDF bytes.
        Map<String, byte[]> pages = Map.of(
                UG, ("<a href='/files/ba.pdf'>BA syllabus</a> <a href='/about'>About us</a> <a href='?p=2'>2</a>"
                        + " <a rel='next' href='" + UG + "/p2'>Next</a>").getBytes(),
                UG + "/p2", "<a href='/files/bcom.pdf'>BCom syllabus</a>".getBytes(),
                "/", "<a href='/n/exam.pdf'>Exam notice</a> <a href='/n/news'>News</a>".getBytes(),
                "/files/ba.pdf", PDF);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context catches every path: unknown paths get 404 with no body (length -1), and
        // known ones get 200 with their bytes.
        server.createContext("/", ex -> {
            byte[] body = pages.get(ex.getRequestURI().getPath());
            ex.getResponseHeaders().set("Content-Type", body == PDF ? "application/pdf" : "text/html");
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set before any screen starts, so every screen built in the test sees this server's
        // address.
        System.setProperty("app.web.base", base);
    }

    @After
    public void stop() {
        // Cleared so a later test cannot pick up the address of a server that has been stopped.
        System.clearProperty("app.web.base");
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds each row from the adapter and collects its linkTitle text in adapter order.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.linkTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Builds any screen through setup, then idles the main looper once.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the second syllabus choice of the university; the page list it starts. */
    private static Intent choose(String uniName) {
        DurgUniversitySyllabus choices = start(DurgUniversitySyllabus.class, new Intent().putExtra("uniName", uniName));
        choices.findViewById(R.id.option1).performClick();
        // The choice must start DurgWebScript, and its intent is returned for the caller to check
        // and reuse.
        Intent next = shadowOf(choices).getNextStartedActivity();
        assertEquals(DurgWebScript.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void syllabusChoiceListsThePageLinksLoadsMoreAndOpensAPdf() throws Exception {
        Intent ug = choose("DURG UNIVERSITY");
        assertEquals("https://www.durguniversity.ac.in" + UG, ug.getStringExtra("pageUrl"));
        DurgWebScript list = start(DurgWebScript.class, ug);
        // Only two rows remain, the PDF link and the plain link; the numbered and rel=next anchors
        // are not listed.
        waitFor(() -> list.listView.getAdapter().getCount() == 2);
        assertEquals(List.of("BA syllabus", "About us"), titles(list.listView));
        Button more = list.findViewById(R.id.loadMore);
        // Load more is visible while a next page exists; clicking it fetches /p2 and appends its
        // row, after which no next link is left and the button hides.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        waitFor(() -> list.listView.getAdapter().getCount() == 3);
        assertEquals("BCom syllabus", titles(list.listView).get(2));
        assertEquals(View.GONE, more.getVisibility());

        // Row 0 is the PDF link, whose relative href must arrive in pdfUrl resolved against the
        // server address.
        list.listView.getAdapter().getView(0, null, list.listView).performClick();
        Intent pdf = shadowOf(list).getNextStartedActivity();
        assertEquals(base + "/files/ba.pdf", pdf.getStringExtra("pdfUrl"));
        webUrlPdfOpener reader = start(webUrlPdfOpener.class, pdf);
        // The one-page file must be shown and the loading dialog closed.
        waitFor(() -> reader.pdfView.getPageCount() == 1);
        assertFalse(reader.loadingDialog.isShowing());

        Toolbar bar = reader.findViewById(R.id.webToolbar);
        // Save copy must write the loaded bytes into the app's external files folder, under a name
        // starting "notification_", with the success toast.
        bar.getMenu().performIdentifierAction(R.id.menu_save_copy, 0);
        assertEquals("file has been downloaded successfully", ShadowToast.getTextOfLatestToast());
        File[] copies = reader.getExternalFilesDir(null).listFiles();
        assertTrue(copies[0].getName().startsWith("notification_"));
        assertArrayEquals(PDF, Files.readAllBytes(copies[0].toPath()));
        bar.getMenu().performIdentifierAction(R.id.menu_downloads, 0);
        assertEquals(myDownloads.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void raviSyllabusKeepsOnlyPdfLinksAndAMissingPageIsReported() throws Exception {
        // This choice starts the same list screen with isRavi set, and the test expects only PDF
        // links to be kept.
        Intent pg = choose("PT. RAVISHANKAR SHUKLA UNIVERSITY RAIPUR");
        assertEquals("https://www.prsu.ac.in/sec-administrations/academic/syllabus/pg-courses", pg.getStringExtra("pageUrl"));
        assertTrue(pg.getBooleanExtra("isRavi", false));
        // The pageUrl is pointed at the fixture page on this site's host; with isRavi set, the
        // plain link is dropped and only the PDF link remains.
        pg.putExtra("pageUrl", "https://www.prsu.ac.in" + UG);
        DurgWebScript list = start(DurgWebScript.class, pg);
        waitFor(() -> list.listView.getAdapter().getCount() == 1);
        assertEquals(List.of("BA syllabus"), titles(list.listView));

        // No page is served for this path, so the server answers 404, and the screen must show an
        // error toast and hide its progress bar.
        DurgWebScript missing = start(DurgWebScript.class, new Intent().putExtra("pageUrl", "https://durg.ucanapply.com/result-details"));
        // String.valueOf keeps the check from failing with an exception while no toast exists yet.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error occurred: "));
        assertEquals(View.GONE, missing.progressBar.getVisibility());
    }

    @Test
    public void failedPdfDownloadAndMissingUrlAreReported() throws Exception {
        // gone.pdf is not in the map, so the fetch gets a 404; the wait needs both the failure
        // toast and the dialog to be closed.
        webUrlPdfOpener reader = start(webUrlPdfOpener.class, new Intent().putExtra("pdfUrl", base + "/files/gone.pdf"));
        waitFor(() -> "Failed to load PDF".equals(ShadowToast.getTextOfLatestToast()) && !reader.loadingDialog.isShowing());

        // With no pdfUrl nothing is loaded, so saving must refuse with a toast.
        webUrlPdfOpener noUrl = start(webUrlPdfOpener.class, new Intent());
        ((Toolbar) noUrl.findViewById(R.id.webToolbar)).getMenu().performIdentifierAction(R.id.menu_save_copy, 0);
        assertEquals("File is not properly loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void raviNotificationsListThePdfLinksOfTheHomePage() throws Exception {
        RaviNotificationHome home = start(RaviNotificationHome.class, new Intent());
        // Waits until the latest dialog, the loading one, is dismissed, which marks the fetch as
        // done.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The list sits inside a pager page, so it is found through viewPager; of the two home
        // page links, only the PDF one is listed.
        ListView list = home.viewPager.findViewById(R.id.linkList);
        assertEquals(List.of("Exam notice"), titles(list));
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(base + "/n/exam.pdf", shadowOf(home).getNextStartedActivity().getStringExtra("pdfUrl"));

        // With the server stopped, a new home screen must report the connection failure and close
        // its dialog.
        server.stop(0);
        start(RaviNotificationHome.class, new Intent());
        waitFor(() -> "Something went wrong,please check your internet connection".equals(ShadowToast.getTextOfLatestToast())
                && !ShadowDialog.getLatestDialog().isShowing());
    }
}
