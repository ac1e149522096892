// Stand-in for barteksc AndroidPdfViewer PDFView: a plain view that opens a PDF, counts its pages and reports load or error; it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    /** A page object: "/Type /Page" not followed by "s" (that would be the /Pages tree node). */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?!s)");

    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        Configurator configurator = new Configurator(this, null);
        configurator.file = file;
        return configurator;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Counts the page objects of a PDF; throws IOException when the data is not a PDF. */
    static int countPages(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("File is not a PDF");
        }
        Matcher matcher = PAGE_OBJECT.matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** PDFView.Configurator: the options the callers set, then load(). */
    public static class Configurator {
        public final PDFView view;
        final source.PdfSource source;
        File file;

        public OnLoadCompleteListener onLoadCompleteListener;
        public OnErrorListener onErrorListener;
        public int spacing;
        /** Swipe and rendering switches: no pages are drawn here, so they change nothing. */
        public boolean enableSwipe, antialiasing;
        public DefaultScrollHandle scrollHandle;
        public FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        public Configurator(PDFView view, source.PdfSource source) {
            this.view = view;
            this.source = source;
        }

        /**
         * Reads the document now and reports on the main looper: the load-complete listener gets the page count,
         * the error listener gets the reason for a missing, unreadable or non-PDF document.
         */
        public void load() {
            final OnLoadCompleteListener onLoad = onLoadCompleteListener;
            final OnErrorListener onError = onErrorListener;
            int pages;
            try {
                byte[] data;
                if (file != null) {
                    data = readAll(new FileInputStream(file));
                } else if (source != null && source.stream != null) {
                    data = readAll(source.stream);
                } else {
                    throw new IOException("No PDF source");
                }
                pages = countPages(data);
            } catch (final IOException error) {
                view.pageCount = 0;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (onError != null) {
                        onError.onError(error);
                    } else {
                        Log.e("PDFView", "load pdf error", error);
                    }
                });
                return;
            }
            view.pageCount = pages;
            final int count = pages;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onLoad != null) {
                    onLoad.loadComplete(count);
                }
            });
        }
    }
}
