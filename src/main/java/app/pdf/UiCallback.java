/*
 * Runs one of several UI-side actions chosen by mode, with target and payload cast to the types
 * that mode expects. Mode 0 loads a downloaded PDF file into the opener's pdfView, and modes 1 and
 * 2 hand an item list to DurgWebScript.showItems. Mode 3 toasts an IOException message, and mode 4
 * schedules a ContextTask on a main-looper handler after a randomized delay. Mode 5 fetches a
 * MaterialFragment's items and posts the result back as mode 6, which falls to the default branch
 * to install a MaterialAdapter and close the loading dialog.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView.Configurator;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.result.DurgWebScript;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.webUrlPdfOpener;

import handler.PdfErrorHandler;

import tasks.ContextTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import materials.MaterialFragment;

import materials.MaterialAdapter;
import callback.PdfListener;

import handlers.AsyncHandlers;

public final class UiCallback implements Runnable {

    /**
     * The mode decides which casts are applied to target and payload; passing the wrong types for
     * a mode throws ClassCastException when run.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public UiCallback(int mode,Object target,Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:
                webUrlPdfOpener activity =
                        (webUrlPdfOpener) target;

                File file = (File) payload;

                // The configurator's fields must be set before load(), which starts rendering with
                // them.
                activity.pdfView.setBackgroundColor(Color.LTGRAY);
                Configurator configurator = activity.pdfView.fromFile(file);
                configurator.spacing = 1;
                configurator.enableSwipe = true;
                configurator.onErrorListener = new PdfErrorHandler(activity);
                configurator.onLoadCompleteListener = new PdfListener(activity, 4);
                configurator.load();
                break;

            // Cases 1 and 2 do the same work and differ only in whether the payload is cast to
            // ArrayList or to List.
            case 1:
                ArrayList allItems =
                        (ArrayList) payload;

                DurgWebScript instance =
                        (DurgWebScript) target;

                instance.showItems(allItems);
                break;

            case 2:

                List itemList =
                        (List) payload;

                DurgWebScript instance2 =
                        (DurgWebScript) target;

                instance2.showItems(itemList);
                break;
            case 3:

                IOException e =
                        (IOException) payload;

                DurgWebScript activity3 =
                        (DurgWebScript) target;


                Toast.makeText(
                        activity3,
                        "Error occurred: " + e.getMessage(),
                        Toast.LENGTH_SHORT
                ).show();
                break;
            case 4:


                ProfileInstallerInitializer installer =
                        (ProfileInstallerInitializer) target;


                Handler handler;
                // Both branches produce a handler bound to the main looper; from API 28 on it
                // comes from AsyncHandlers.createAsync instead of the plain constructor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    handler = AsyncHandlers.createAsync(
                            Looper.getMainLooper()
                    );

                } else {

                    handler = new Handler(
                            Looper.getMainLooper()
                    );
                }

                // Math.max(1000, 1) is 1000, so this yields 0 to 999; a draw of 420 gives a delay
                // of 5420 ms, keeping every delay between 5000 and 5999 ms.
                int max = new Random().nextInt(
                        Math.max(1000 , 1)
                );

                // In mode 4 the payload must be a Context, which the scheduled ContextTask
                // receives.
                Context context = (Context) payload;

                handler.postDelayed(
                        new ContextTask(
                                context , 1
                        ),
                    5000 +
                        max
                );

                break;
            case 5:
                MaterialFragment fragment =
                        (MaterialFragment) target;

                try {
                    // If fetchItems throws IOException, nothing is posted and the catch block
                    // reports the error instead.
                    ArrayList items =
                            fragment.fetchItems(fragment.url);

                    FragmentActivity activity5 =
                            fragment.requireActivity();

                    activity5.runOnUiThread(
                            new UiCallback(
                                    6,
                                    fragment,
                                    items
                            )
                    );

                } catch (IOException exception) {

                    // In mode 5 the payload is a View, used only to get a context for the error
                    // toast.
                    View view =
                            (View) payload;

                    // The toast is posted through the activity so it is shown on the UI thread.
                    fragment.requireActivity().runOnUiThread(() -> Toast.makeText(
                            view.getContext(),
                            "Something went wrong," +
                                    "please check your internet connection",
                            Toast.LENGTH_SHORT
                    ).show());

                    fragment
                            .loadingDialog
                            .dismiss();
                }
                break;
            // Mode 6, posted from mode 5, lands here, as does any other unrecognised mode; the
            // target must be a MaterialFragment and the payload an ArrayList.
            default:

                MaterialFragment fragment2 =
                        (MaterialFragment) target;

                ArrayList items =
                        (ArrayList) payload;

                // The adapter takes the list view's own context, so no separate activity reference
                // is needed here.
                MaterialAdapter adapter =
                        new MaterialAdapter(
                                fragment2
                                        .listView
                                        .getContext(),
                                items
                        );

                fragment2
                        .listView
                        .setAdapter(adapter);

                // The dialog is closed only if it exists and is showing.
                if (fragment2.loadingDialog != null &&
                        fragment2.loadingDialog.isShowing())
                    fragment2.loadingDialog.dismiss();
        }
    }
}
