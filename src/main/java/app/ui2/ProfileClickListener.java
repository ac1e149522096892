/*
 * Click handler for the profile screen with the index choosing the action. Index 0 picks an image
 * for cropLauncher, 1 to 4 open UploadedFileList with a title and a one-letter filter key, and 5
 * toggles edit mode. Any other index validates the form and merges it into users/{uid} in
 * Firestore. Edit mode is tracked by the static profileView.NAccessFlag, which is shared by every
 * profileView instance. Completion of the save goes to TaskCompleteListener with index 9.
 */
package app.ui2;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.firebase.firestore.SetOptions;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.TaskCompleteListener;
import com.lanbelio.cguniversityunsolvedpapers.UserUploads.UploadedFileList;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;
import com.google.firebase.firestore.CollectionReference;

import java.util.HashMap;
import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {
    public final int index;
    public final profileView view;

    public ProfileClickListener(profileView profileview, int i) {
        this.index = i;
        this.view = profileview;
    }

    @Override 
    public final void onClick(View view) {
        profileView profile = this.view;
        switch (index) {
            case 0: 
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                // The picked image is handled by the callback registered with cropLauncher.
                profile.cropLauncher.launch(intent);
                return;
            case 1:
                Intent intent2 = new Intent(profile, UploadedFileList.class);
                // Each list screen gets a display title plus a key: u, r, p or a for the four
                // lists.
                intent2.putExtra("prfChipUploadsIntent", "All Uploads");
                intent2.putExtra("prfChipIntentKey", "u");
                profile.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(profile, UploadedFileList.class);
                intent3.putExtra("prfChipUploadsIntent", "Rejected File List");
                intent3.putExtra("prfChipIntentKey", "r");
                profile.startActivity(intent3);
                return;
            case 3:
                Intent intent4 = new Intent(profile, UploadedFileList.class);
                intent4.putExtra("prfChipUploadsIntent", "Pending File List");
                intent4.putExtra("prfChipIntentKey", "p");
                profile.startActivity(intent4);
                return;
            case 4:
                Intent intent5 = new Intent(profile, UploadedFileList.class);
                intent5.putExtra("prfChipUploadsIntent", "Approved File List");
                intent5.putExtra("prfChipIntentKey", "a");
                profile.startActivity(intent5);
                return;
            case 5:
                // While NAccessFlag is true, pressing copies the displayed values into the edit
                // fields and flips the flag to false; the next press restores the view layout and
                // sets it back to true without copying anything back.
                if (profileView.NAccessFlag.booleanValue()) {
                    // Pairs used: fieldLayout with stateView, nameLayout with rollNumberView,
                    // phoneLayout with yearView, addressLayout with collegeNameView, bioLayout
                    // with cityView; the save branch reads these same layouts, so the pairs and
                    // the saved keys have to change together.
                    TextView editText = profile.fieldLayout.getEditText();
                    // requireNonNull throws NullPointerException if a layout has no EditText
                    // attached.
                    Objects.requireNonNull(editText);
                    editText.setText(profile.stateView.getText().toString());

                    TextView editText2 = profile.nameLayout.getEditText();
                    Objects.requireNonNull(editText2);
                    editText2.setText(profile.rollNumberView.getText().toString());

                    TextView editText3 = profile.phoneLayout.getEditText();
                    Objects.requireNonNull(editText3);
                    editText3.setText(profile.yearView.getText().toString());

                    TextView editText4 = profile.addressLayout.getEditText();
                    Objects.requireNonNull(editText4);
                    editText4.setText(profile.collegeNameView.getText().toString());

                    TextView editText5 = profile.bioLayout.getEditText();
                    Objects.requireNonNull(editText5);
                    editText5.setText(profile.cityView.getText().toString());


                    // Edit mode shows loadingLayout, hides contentLayout, turns the cover image
                    // into a close icon and shows the hint.
                    profile.loadingLayout.setVisibility(View.VISIBLE);
                    profile.contentLayout.setVisibility(View.GONE);
                    profile.coverImage.setImageResource(R.drawable.ic_close_edit);
                    profile.hintView.setVisibility(View.VISIBLE);
                    profileView.NAccessFlag = Boolean.FALSE;
                    return;
                }
                // Leaving edit mode only swaps layouts back; typed values are neither saved nor
                // discarded here.
                profile.loadingLayout.setVisibility(View.GONE);
                profile.contentLayout.setVisibility(View.VISIBLE);
                profile.coverImage.setImageResource(R.drawable.ic_edit);
                profile.hintView.setVisibility(View.GONE);
                profileView.NAccessFlag = Boolean.TRUE;
                return;


            default:
            
                // Checks stop at the first empty field and set an error on that field alone;
                // fieldLayout, saved as bio, is not checked and may be empty.
                EditText editText6 = profile.nameLayout.getEditText();
                Objects.requireNonNull(editText6);
                if (editText6.getText().toString().isEmpty()) {
                    profile.nameLayout.setError("please Enter Name");
                    return;
                }
                EditText editText7 = profile.phoneLayout.getEditText();
                Objects.requireNonNull(editText7);
                if (editText7.getText().toString().isEmpty()) {
                    profile.phoneLayout.setError("please Enter University Name");
                    return;
                }
                EditText editText8 = profile.addressLayout.getEditText();
                Objects.requireNonNull(editText8);
                if (editText8.getText().toString().isEmpty()) {
                    profile.addressLayout.setError("please Enter College Name");
                    return;
                }
                EditText editText9 = profile.bioLayout.getEditText();
                Objects.requireNonNull(editText9);
                if (editText9.getText().toString().isEmpty()) {
                    profile.bioLayout.setError("please Enter Class Name");
                    return;
                }
                // progressBar is shown before the write; this method never hides it again.
                profile.progressBar.setVisibility(View.VISIBLE);
                HashMap hashMap = new HashMap();

                // Values are trimmed only here, so whitespace-only input passes the checks above
                // and is stored as an empty string.
                EditText editText10 = profile.nameLayout.getEditText();
                Objects.requireNonNull(editText10);
                hashMap.put("name", editText10.getText().toString().trim());

                EditText editText11 = profile.phoneLayout.getEditText();
                Objects.requireNonNull(editText11);
                hashMap.put("university", editText11.getText().toString().trim());

                EditText editText12 = profile.addressLayout.getEditText();
                Objects.requireNonNull(editText12);
                hashMap.put("college", editText12.getText().toString().trim());

                EditText editText13 = profile.bioLayout.getEditText();
                Objects.requireNonNull(editText13);
                hashMap.put("class", editText13.getText().toString().trim());

                EditText editText14 = profile.fieldLayout.getEditText();
                Objects.requireNonNull(editText14);
                hashMap.put("bio", editText14.getText().toString().trim());

                CollectionReference usersCollection = profile.firestore.collection("users");
                String uid = profile.auth.getUid();
                // Throws if auth.getUid() returns null, so saving needs a signed-in user.
                Objects.requireNonNull(uid);
                // SetOptions.merge writes only these five keys and leaves any other fields of the
                // user document unchanged.
                usersCollection.document(uid).set(hashMap, SetOptions.merge()).addOnCompleteListener(new TaskCompleteListener(profile, 9));


        }
    }
}
