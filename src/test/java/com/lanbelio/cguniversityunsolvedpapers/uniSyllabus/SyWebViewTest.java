/*
 * Robolectric tests for syWebView, where the "type" extra decides how the "url" extra is shown.
 * With "url", the WebView loads the address with JavaScript on and a SyllabusWebViewClient, and
 * the browser menu item starts an ACTION_VIEW intent. Only "page" shows the download item, which
 * hands the address to DownloadManager. With no active network, a toast appears and no client is
 * attached, though the address is still loaded. With "pdf", the file is fetched over HTTPS from a
 * local server that uses a key store resource, and it is shown in pdfViewer.
 */
package com.lanbelio.cguniversityunsolvedpapers.uniSyllabus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.loader.SyllabusWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class SyWebViewTest {
    /**
     * No server answers this address; the WebView cases only check which URL was requested and
     * never need a response.
     */
    private static final String PAGE = "http://127.0.0.1:9/syllabus/bsc.html";

    /**
     * Builds the screen with both extras, then idles so anything posted during startup has run.
     */
    private static syWebView open(String url, String type) {
        syWebView screen = Robolectric.buildActivity(syWebView.class, new Intent().putExtra("url", url).putExtra("type", type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Menu menu(syWebView screen) {
        return ((Toolbar) screen.findViewById(R.id.Toolbar)).getMenu();
    }

    @Test
    public void showsTheWebPageOpensItInTheBrowserAndDownloadsItOrSaysThereIsNoNetwork() {
        syWebView screen = open(PAGE, "url");
        assertEquals(View.VISIBLE, screen.webView.getVisibility());
        assertEquals(PAGE, shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(screen.webView).getWebViewClient() instanceof SyllabusWebViewClient);
        // The download item is hidden for type "url".
        assertFalse(menu(screen).findItem(R.id.download).isVisible());
        // The browser item must hand the same address to an outside VIEW intent.
        menu(screen).performIdentifierAction(R.id.browser, 0);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGE, browser.getDataString());

        syWebView page = open(PAGE, "page");
        assertTrue(menu(page).findItem(R.id.download).isVisible());
        // The shadow DownloadManager records the queued request, and its source must be the page
        // address.
        menu(page).performIdentifierAction(R.id.download, 0);
        DownloadManager manager = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(PAGE, shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        // With no active network, the next screen shows the offline toast; it still loads the URL
        // but attaches no SyllabusWebViewClient.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        syWebView offline = open(PAGE, "url");
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(PAGE, shadowOf(offline.webView).getLastLoadedUrl());
        assertNull(shadowOf(offline.webView).getWebViewClient());
    }

    @Test
    public void showsAPdfSyllabusFetchedOverHttps() throws Exception {
        // The one PKCS12 store from the test resources serves as both key and trust material, so
        // the local server's certificate is accepted by the client side and the handshake
        // succeeds.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(getClass().getResourceAsStream("/t8/local.p12"), "t8pass".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("PKIX");
        kmf.init(keys, "t8pass".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 lets the system choose a free port, which is read back into the URL.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // One page object, so a count of 1 confirms the download was parsed.
        byte[] pdf = "%PDF-1.4\n3 0 obj << /Type /Page >> endobj\n".getBytes();
        server.createContext("/bsc.pdf", ex -> {
            ex.sendResponseHeaders(200, pdf.length);
            ex.getResponseBody().write(pdf);
            ex.close();
        });
        server.start();
        // The default HttpsURLConnection factory is replaced so connections trust the local
        // certificate; the finally block restores the previous one so later tests are not
        // affected.
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            syWebView screen = open("https://127.0.0.1:" + server.getAddress().getPort() + "/bsc.pdf", "pdf");
            assertEquals(View.VISIBLE, screen.pdfViewer.getVisibility());
            // Waits up to 500 rounds of 10 ms for the background fetch to reach pdfViewer, idling
            // the looper each round.
            for (int i = 0; i < 500 && screen.pdfViewer.getPageCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, screen.pdfViewer.getPageCount());
            // The progress bar must be hidden once the PDF is shown.
            assertEquals(View.GONE, screen.webProgressBar.getVisibility());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
            server.stop(0);
        }
    }
}
