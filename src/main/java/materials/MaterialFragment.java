/*
 * Lists the PDF links found on a web page. onCreateView shows a progress dialog and starts
 * UiCallback kind 5 on a new thread with this fragment and the root view. fetchItems does a
 * blocking Jsoup fetch through PaperLink.mapHost and keeps only PDF links. onDestroyView dismisses
 * the dialog if it is still showing.
 */
package materials;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.lanbelio.cguniversityunsolvedpapers.R;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;

import app.pdf.UiCallback;
import links.PaperLink;

/**
 * The PDF links of the web page at url (set by the host before the fragment is shown), read on a
 * worker thread (UiCallback 5) and listed by UiCallback 6.
 */
public class MaterialFragment extends Fragment {
    /**
     * Must be set before onCreateView runs, because the load starts there.
     */
    public String url;
    public Dialog loadingDialog;
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.link_list, container, false);
        listView = root.findViewById(R.id.linkList);
        loadingDialog = new Dialog(requireContext());
        loadingDialog.setContentView(new ProgressBar(requireContext()));
        loadingDialog.show();
        // The page is fetched off the main thread, since Android throws
        // NetworkOnMainThreadException for network access on it.
        new Thread(new UiCallback(5, this, root)).start();
        return root;
    }

    /**
     * Blocks until the page is read and throws IOException if the fetch fails, so it must not be
     * called on the main thread.
     */
    public ArrayList fetchItems(String url) throws IOException {
        return PaperLink.fromPage(Jsoup.connect(PaperLink.mapHost(url)).get(), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This covers a view destroyed before the load has finished with the dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
