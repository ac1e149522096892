// Stand-in for barteksc AndroidPdfViewer InputStreamSource (renamed source.PdfSource): the stream a PDF is read from.
package source;

import java.io.InputStream;

public class PdfSource {
    public InputStream stream;
}
