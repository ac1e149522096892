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

    /** fromFile under its R8 name. */
    public Configurator l(File file) {
        return fromFile(file);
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

    /**
     * PDFView.Configurator, also named B1.f_2, render.PdfConfigurator and pdfview.PdfConfigurator in the code;
     * the fields are kept under every name the callers set them by.
     */
    public static class Configurator {
        public final PDFView view;
        final source.PdfSource source;
        File file;

        /** Load-complete listener (B1.f_2.b, render .listener, pdfview .pdfListener). */
        public OnLoadCompleteListener b, listener, pdfListener;
        /** Error listener (B1.f_2.c, render .errorHandler, pdfview .errorListener). */
        public OnErrorListener c, errorHandler, errorListener;
        /** Spacing (B1.f_2.h, render .mode, pdfview .spacing). */
        public int h, mode, spacing;
        /** Swipe / rendering switches (B1.f_2.e, .g, render .enabled, pdfview .swipeEnabled). */
        public boolean e, g, enabled, swipeEnabled;
        public G1.a f;
        public I1.a i = I1.a.WIDTH;

        public Configurator(PDFView view, source.PdfSource source) {
            this.view = view;
            this.source = source;
        }

        /** load() under its R8 name. */
        public void a() {
            load();
        }

        /**
         * Reads the document now and reports on the main looper: the load-complete listener gets the page count,
         * the error listener gets the reason for a missing, unreadable or non-PDF document.
         */
        public void load() {
            final OnLoadCompleteListener onLoad = b != null ? b : listener != null ? listener : pdfListener;
            final OnErrorListener onError = c != null ? c : errorHandler != null ? errorHandler : errorListener;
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
