package app.papers;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.io.File;
import java.util.ArrayList;

import downloads.PdfItemClickListener;
import downloads.PdfListAdapter;

/**
 * Page 1 of the main pager: the PDFs the app has saved, in its external files folder (saved
 * papers) and in the public DCIM folder (study material and syllabus downloads). A row opens
 * pdfView with "position" into pdfFiles and "location" (the file's path).
 */
public class PdfFileStore extends Fragment {
    /** Read by pdfView when the "location" extra is given; rebuilt by refresh(). */
    public static final ArrayList pdfFiles = new ArrayList<>();
    public ListView listView;
    public PdfListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pdf_files, container, false);
        listView = root.findViewById(R.id.pdfList);
        listView.setEmptyView(root.findViewById(R.id.emptyText));
        adapter = new PdfListAdapter(inflater.getContext(), pdfFiles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PdfItemClickListener(this, 0));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Rebuilds pdfFiles from both folders and redraws the list. */
    public final void refresh() {
        pdfFiles.clear();
        collectPdfFiles(listView.getContext().getExternalFilesDir(null));
        collectPdfFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Depth-first walk; a missing or unreadable folder adds nothing. */
    public final void collectPdfFiles(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectPdfFiles(file);
            } else if (file.getName().endsWith(".pdf")) {
                pdfFiles.add(file);
            }
        }
    }
}
