package com.lanbelio.cguniversityunsolvedpapers.naviUniMain.pdfDownloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static File pdf(File dir, String name, int pages) throws Exception {
        StringBuilder body = new StringBuilder("%PDF-1.4\n");
        for (int i = 0; i < pages; i++) body.append(i + 3).append(" 0 obj << /Type /Page >> endobj\n");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), body.append("%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.app3PdfName)).getText().toString());
        }
        return names;
    }

    /** Opens the reader with the intent the tapped row started; it shows that file's pages. */
    private static int pagesShown(Intent next) {
        assertEquals(pdfView.class.getName(), next.getComponent().getClassName());
        pdfView reader = Robolectric.buildActivity(pdfView.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader.pdfViewer.getPageCount();
    }

    @Test
    public void myDownloadsListsSavedPdfsAndOpensTheTappedOne() throws Exception {
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        pdf(root, "two.pdf", 2);
        pdf(new File(root, "sub"), "three.pdf", 3);
        Files.write(new File(root, "notes.txt").toPath(), new byte[]{1});
        myDownloads.pdfFiles.clear();

        myDownloads screen = Robolectric.buildActivity(myDownloads.class).setup().get();
        List<String> names = rows(screen.listView);
        assertEquals(List.of("three.pdf", "two.pdf"), names.stream().sorted().toList());

        int row = names.indexOf("three.pdf");
        shadowOf(screen.listView).performItemClick(row);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(row, next.getIntExtra("position", -1));
        assertNull(next.getStringExtra("location"));
        assertEquals(3, pagesShown(next));
    }

    @Test
    public void papersPageListsAppAndDcimPdfsAndOpensTheTappedOne() throws Exception {
        DocumentStore.get().clear();
        FirebaseFirestore.getInstance().collection("uniCollection").document("University").set(Map.of("unino", 0L));
        pdf(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "saved.pdf", 1);
        pdf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "syllabus.pdf", 4);

        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.papers);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.paperFragment.listView;
        List<String> names = rows(list);
        assertEquals(List.of("saved.pdf", "syllabus.pdf"), names.stream().sorted().toList());

        shadowOf(list).performItemClick(names.indexOf("syllabus.pdf"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(4, pagesShown(next));
    }
}
