// Stand-in for barteksc AndroidPdfViewer FitPolicy.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
