// Stand-in for barteksc AndroidPdfViewer FitPolicy (R8-renamed I1.a).
package I1;

public enum a {
    WIDTH, HEIGHT, BOTH
}
