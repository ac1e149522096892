/*
 * Handles a failed Play services Task for several screens, with kind choosing how target is cast
 * and what is shown. Most branches show a toast and undo the screen's loading state by dismissing
 * a dialog or hiding a progress bar. Kind 1 instead forwards the error into a
 * TaskCompletionSource, and kind 2 deletes a file.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.reqNewField;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.requestForUniversity;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;
import com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject.StudySubjectMaterial;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

public final class TaskFailureHandler implements OnFailureListener {

    public final int kind;

    /**
     * Its runtime type must match kind, e.g. a File for 2 and a TaskCompletionSource for 1, or the
     * cast in onFailure throws ClassCastException.
     */
    public final Object target;

    public TaskFailureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
                yearActivity yearsAct = (yearActivity) this.target;
                Toast.makeText(yearsAct, e.getMessage(), Toast.LENGTH_SHORT).show();
                yearsAct.loadingDialog.dismiss();
                return;
            case 1:
                TaskCompletionSource task = (TaskCompletionSource) this.target;
                // Passing the exception on lets whoever waits on that source's task see the
                // failure rather than it ending here.
                task.setException(e);
                return;
            case 2:
                e.printStackTrace();
                File file = (File) this.target;
                // Deletes only when the file exists; the result of delete() is not checked, and
                // the log line runs regardless of it.
                if (file.exists()) {
                    file.delete();
                    Log.e("pdfOpenerImag", "delete Image");
                }
                return;
            case 3:
                pdfOpenerClass pdfopener = (pdfOpenerClass) this.target;
                Toast.makeText(pdfopener, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
                // Closes both the loading and the options dialog, returning the screen to its
                // plain state.
                pdfopener.loadingDialog.dismiss();
                pdfopener.optionsDialog.dismiss();
                return;
            case 4:
                classActivity classact = (classActivity) this.target;
                Toast.makeText(classact, e.getMessage(), Toast.LENGTH_SHORT).show();
                classact.loadingDialog.dismiss();
                return;
            case 5:
                reqNewField reqnewfield = (reqNewField) this.target;
                Toast.makeText(reqnewfield, e.getMessage(), Toast.LENGTH_SHORT).show();
                // Hides the progress bar so the request form can be used again.
                reqnewfield.progressBar.setVisibility(View.GONE);
                return;
            case 6:
                requestForUniversity reqforuni = (requestForUniversity) this.target;
                // Shows a fixed message rather than e.getMessage() and leaves the screen open.
                Toast.makeText(reqforuni, "error! writing document to server", Toast.LENGTH_SHORT).show();
                return;
            // Any kind above 6 lands here and treats target as StudySubjectMaterial.
            default:
                StudySubjectMaterial studysubmat = (StudySubjectMaterial) this.target;
                Toast.makeText(studysubmat, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
