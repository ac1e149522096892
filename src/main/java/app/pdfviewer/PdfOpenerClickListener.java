/*
 * Handles clicks on the PDF viewer screen, with flag picking the action: 0 hides actionLayout, 1
 * opens a public profile, and any other value submits a complaint about the open paper. The
 * complaint path checks the input and shows loadingDialog. It then builds a map from the
 * activity's current university, class, subclass and year, and hands it with a fresh document id
 * to ComplaintListener once enableNetwork completes.
 */
package app.pdfviewer;

import app.complaint.ComplaintListener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import com.google.android.material.textfield.TextInputLayout;

import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.publicProfile;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

import java.util.HashMap;
import java.util.Objects;

public final class PdfOpenerClickListener implements View.OnClickListener {

    public final pdfOpenerClass activity;
    public final int flag;

    public PdfOpenerClickListener(pdfOpenerClass activity,int flag) {
        this.activity=activity;
        this.flag=flag;
    }

    @Override
    public void onClick(View v) {
        switch(flag) {
            // Only hides the layout; nothing else changes.
            case 0: activity.actionLayout.setVisibility(View.GONE); break;
            case 1: {
                // The profile opens only when auth.getCurrentUser() is non-null and feedbackText is
                // not empty. feedbackText is passed on as "userUId".
                if (!(activity.auth.getCurrentUser() == null || Objects.equals(activity.feedbackText, ""))) {
                    Intent intent=new Intent(activity, publicProfile.class);
                    intent.putExtra("userUId",activity.feedbackText);
                    activity.startActivity(intent);
                }else
                    Toast.makeText(activity, "To view this profile, please log in or create an account.", Toast.LENGTH_LONG).show();

                break;
            }
            default: {
                // A null userSession sends the user to signUpActivity after a short toast, and
                // nothing is submitted.
                if (activity.userSession!=null){
                    // The check trims the input, so text made only of spaces counts as empty.
                    if (isBlank(activity.feedbackInput)){
                        activity.feedbackInput.getEditText().setError("Please enter the reason for your complaint.");
                    }
                    else {
                        activity.loadingDialog.show();
                        // The id is generated locally before any write and passed to
                        // ComplaintListener along with the map.
                        String feedbackDocName=activity.firestore.collection("Complain").document().getId();
                        HashMap<String,String>user=new HashMap<>();
                        user.put("Email",activity.userSession.getEmail());
                        user.put("uid",activity.userSession.getUid());
                        user.put("University",activity.uniName);
                        user.put("class",activity.className);
                        user.put("sbClass",activity.subClassName);
                        user.put("year",activity.yearName);
                        // The reason is stored trimmed, matching the blank check above.
                        user.put("reason",activity.feedbackInput.getEditText().getText().toString().trim());
                        // ComplaintListener with flag 3 handles completion of
                        // firestore.enableNetwork().
                        activity.firestore.enableNetwork().addOnCompleteListener(new ComplaintListener(activity,feedbackDocName,user,3));
                    }
                }
                else {
                    Toast.makeText(activity, "Login or Signup Required!", Toast.LENGTH_SHORT).show();
                    Intent signUpIntent = new Intent(activity,signUpActivity.class);
                    activity.startActivity(signUpIntent);
                }
                break;
            }


        }

    }

    /** True when the layout's input is empty after trimming. */
    private static boolean isBlank(TextInputLayout layout) {
        // A layout with no EditText also counts as blank.
        EditText editText = layout.getEditText();
        return editText == null || editText.getText().toString().trim().isEmpty();
    }
}
