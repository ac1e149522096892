package links;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.HashSet;

/** A link read off a university web page: its text and absolute URL. */
public final class PaperLink {
    public final String title;
    public final String url;

    public PaperLink(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * The page's links that have text, once each, leaving out page numbers; with pdfOnly only
     * links to PDF files.
     */
    public static ArrayList fromPage(Document page, boolean pdfOnly) {
        ArrayList links = new ArrayList();
        HashSet seen = new HashSet();
        for (Element anchor : page.select("a[href]")) {
            String text = anchor.text().trim();
            String href = anchor.absUrl("href");
            if (text.isEmpty() || text.matches("\\d+") || !href.startsWith("http")
                    || (pdfOnly && !href.toLowerCase().contains(".pdf")) || !seen.add(href)) {
                continue;
            }
            links.add(new PaperLink(text, href));
        }
        return links;
    }

    /**
     * The URL to fetch: unchanged, unless the system property "app.web.base" names a base URL
     * (e.g. http://127.0.0.1:8080) that replaces scheme and host, so runs and tests stay local.
     */
    public static String mapHost(String url) {
        String base = System.getProperty("app.web.base");
        if (url == null || base == null || base.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^https?://[^/?#]*", base);
    }
}
