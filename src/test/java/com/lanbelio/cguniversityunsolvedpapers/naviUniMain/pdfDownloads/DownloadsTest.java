/*
 * Robolectric tests that PDFs saved on the device are listed and that tapping a row opens pdfView
 * on that file. The first test drives myDownloads over the app's external files folder, which
 * holds a subfolder and a non-PDF file. The second selects the papers tab of MainNewActivity and
 * expects files from both the app folder and the public DCIM folder. Each test reads the row names
 * through the adapter, taps one row, and builds pdfView from the started intent to count the pages
 * it shows.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Writes PDF text with one page entry per requested page, so each file can be told apart by
     * the page count the reader reports; for example, 3 gives three entries.
     */
    private static void pdf(File dir, String name, int pages) throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), ("%PDF-1.4\n" + "<< /Type /Page >>\n".repeat(pages)).getBytes());
    }

    /**
     * Asks the adapter for each row's view directly, so no layout pass is needed; the pdfName
     * texts come back in adapter order.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.pdfName)).getText().toString());
        }
        return names;
    }

    /** Opens the reader with the intent the tapped row started: the count of the file's pages it shows. */
    private static int pagesShown(Intent next) {
        // Fails first if the tapped row started anything other than pdfView.
        assertEquals(pdfView.class.getName(), next.getComponent().getClassName());
        pdfView reader = Robolectric.buildActivity(pdfView.class, next).setup().get();
        // Idles so the document has loaded before the page count is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reader.pdfViewer.getPageCount();
    }

    @Test
    public void myDownloadsListsSavedPdfsAndOpensTheTappedOne() throws Exception {
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        pdf(root, "two.pdf", 2);
        pdf(new File(root, "sub"), "three.pdf", 3);
        // This file has PDF content but a .txt name, and it must not appear in the list.
        pdf(root, "notes.txt", 1);
        // pdfFiles is a static list reached through the class, so it is emptied before the screen
        // fills it.
        myDownloads.pdfFiles.clear();

        myDownloads screen = Robolectric.buildActivity(myDownloads.class).setup().get();
        List<String> names = rows(screen.listView);
        // The names are sorted before comparing because the listing order is not fixed; the
        // subfolder file must appear, so the search goes below the top folder.
        assertEquals(List.of("three.pdf", "two.pdf"), names.stream().sorted().toList());
        shadowOf(screen.listView).performItemClick(names.indexOf("three.pdf"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNull(next.getStringExtra("location"));
        // Three pages proves the reader opened three.pdf and not the two-page file.
        assertEquals(3, pagesShown(next));
    }

    @Test
    public void papersPageListsAppAndDcimPdfsAndOpensTheTappedOne() throws Exception {
        DocumentStore.get().clear();
        FirebaseFirestore.getInstance().collection("uniCollection").document("University").set(Map.of("unino", 0L));
        pdf(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "saved.pdf", 1);
        pdf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "syllabus.pdf", 4);

        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.papers);
        // Idles so the fragment switch from the bottom navigation completes before paperFragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.paperFragment.listView;
        List<String> names = rows(list);
        assertEquals(List.of("saved.pdf", "syllabus.pdf"), names.stream().sorted().toList());
        shadowOf(list).performItemClick(names.indexOf("syllabus.pdf"));
        // Four pages identifies the DCIM file rather than the one-page saved.pdf.
        assertEquals(4, pagesShown(shadowOf(main).getNextStartedActivity()));
    }
}
