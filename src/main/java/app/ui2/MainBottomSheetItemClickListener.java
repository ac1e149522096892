/*
 * Handles selections in the cascading dropdowns of MainBottomSheetActivity: university (index 1),
 * then class (the default index, attached to branchDropdown), then subject (index 0, attached to
 * courseDropdown). Each selection stores the chosen id, clears every field and list below it,
 * toggles the "Other" manual-entry layouts, and starts the Firestore read that fills the next
 * level. It then installs this listener with the next index on that dropdown. Reads report to
 * MainBottomSheetSuccessListener and MainBottomSheetFailureListener with the same index. The
 * subject step instead hands its three ids to FollowUpCompleteListener with index 3.
 */
package app.ui2;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import app.listeners.FollowUpCompleteListener;
import app.model.UniversityItem;

import java.util.ArrayList;
import java.util.Objects;

public final class MainBottomSheetItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final MainBottomSheetActivity activity;

    public MainBottomSheetItemClickListener(MainBottomSheetActivity mainBottomSheetActivity, int i) {
        this.index = i;
        this.activity = mainBottomSheetActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MainBottomSheetActivity activity = this.activity;
        switch (index) {
            case 0:
                MainBottomSheetActivity mainBottomSheetActivity = this.activity;
                // Dropdown entries are UniversityItem objects whose id is stored and whose name is
                // shown.
                UniversityItem universityItem = (UniversityItem) adapterView.getItemAtPosition(position);
                // The subject's id goes into selectedSubject, while its display name goes into
                // selectedYear.
                mainBottomSheetActivity.selectedSubject = universityItem.id;
                String subjectName = universityItem.name;
                mainBottomSheetActivity.selectedYear = subjectName;
                // The text is cleared and then reset with filter false, so the dropdown shows the
                // chosen name without reopening a filtered list.
                mainBottomSheetActivity.courseDropdown.getText().clear();
                // Choosing "Other" reveals the paper code field for manual entry and empties it.
                if (Objects.equals(universityItem.id, "Other")) {
                    mainBottomSheetActivity.paperCodeLayout.setVisibility(View.VISIBLE);
                    mainBottomSheetActivity.paperCodeInput.getEditableText().clear();
                } else {
                    mainBottomSheetActivity.paperCodeLayout.setVisibility(View.GONE);
                }
                Log.e("select Class", "class  " + mainBottomSheetActivity.selectedBranch + " subject " + mainBottomSheetActivity.selectedSubject);
                mainBottomSheetActivity.courseDropdown.setText(subjectName, false);
                String uniId = mainBottomSheetActivity.selectedUniId;
                String branchId = mainBottomSheetActivity.selectedBranch;
                String subjectId = mainBottomSheetActivity.selectedSubject;
                // universities is emptied before the follow-up query, so values left from an
                // earlier subject do not remain.
                mainBottomSheetActivity.universities.clear();
                // The follow-up work runs from FollowUpCompleteListener once the enableNetwork
                // task completes, using the three ids captured above.
                mainBottomSheetActivity.firestore.enableNetwork().addOnCompleteListener(new FollowUpCompleteListener(mainBottomSheetActivity, uniId, branchId, subjectId, 3));
                return;
            case 1:
                UniversityItem universityItem2 = (UniversityItem) adapterView.getItemAtPosition(position);
                // The university's id goes into selectedUniId, and its display name goes into
                // selectedCourse.
                activity.selectedUniId = universityItem2.id;
                String universityName = universityItem2.name;
                activity.selectedCourse = universityName;
                activity.universityDropdown.getText().clear();
                activity.branchDropdown.getText().clear();
                activity.courseDropdown.getText().clear();
                // courses holds the class list and branches holds the subject list; both are
                // emptied together with their adapters so that no entries from the previous
                // university stay selectable.
                ArrayList arrayList = activity.courses;
                arrayList.clear();
                activity.branches.clear();
                ArrayAdapter arrayAdapter = activity.courseAdapter;
                if (arrayAdapter != null) {
                    arrayAdapter.clear();
                }
                ArrayAdapter arrayAdapter2 = activity.semesterAdapter;
                if (arrayAdapter2 != null) {
                    arrayAdapter2.clear();
                }
                String universityId = universityItem2.id;
                // For "Other" university, only the title field is shown; the year and code fields
                // stay hidden until a lower level also picks "Other".
                if (Objects.equals(universityId, "Other")) {
                    activity.paperTitleLayout.setVisibility(View.VISIBLE);
                    activity.paperTitleInput.getEditableText().clear();
                    activity.paperYearInput.getEditableText().clear();
                    activity.paperCodeInput.getEditableText().clear();
                    activity.paperYearLayout.setVisibility(View.GONE);
                    activity.paperCodeLayout.setVisibility(View.GONE);
                } else {
                    activity.paperTitleLayout.setVisibility(View.GONE);
                    activity.paperYearLayout.setVisibility(View.GONE);
                    activity.paperCodeLayout.setVisibility(View.GONE);
                }
                Log.e("selected_university", activity.selectedUniId + "  " + activity.selectedBranch + "  " + activity.selectedSubject);
                activity.universityDropdown.setText(universityName, false);
                arrayList.clear();
                // The lower selections are reset to null so that ids from the previous university
                // cannot be used with the new one.
                activity.selectedBranch = null;
                activity.selectedSubject = null;
                activity.selectedYear = null;
                activity.paperYearInput.getEditableText().clear();
                activity.paperCodeInput.getEditableText().clear();
                ArrayAdapter arrayAdapter3 = activity.semesterAdapter;
                if (arrayAdapter3 != null) {
                    arrayAdapter3.clear();
                }
                activity.loadingDialog.show();
                // A null id starts no read and installs no branch listener; the dialog shown above
                // is dismissed at once.
                if (universityId != null) {
                    activity.loadingDialog.show();
                    // The university document is read, and success index 2 fills courses and
                    // installs courseAdapter on branchDropdown.
                    activity.firestore.collection("uniCollection").document(universityId).get(1).addOnSuccessListener(new MainBottomSheetSuccessListener(activity, 2)).addOnFailureListener(new MainBottomSheetFailureListener(activity, 2));
                    // The class dropdown gets its listener only once a university has been chosen.
                    activity.branchDropdown.setOnItemClickListener(new MainBottomSheetItemClickListener(activity, 2));
                    return;
                }
                activity.loadingDialog.dismiss();
                return;
            default:
                UniversityItem universityItem3 = (UniversityItem) adapterView.getItemAtPosition(position);
                // The class item's id is stored as selectedBranch.
                activity.selectedBranch = universityItem3.id;
                activity.branchDropdown.getText().clear();
                activity.courseDropdown.getText().clear();
                ArrayList arrayList2 = activity.branches;
                arrayList2.clear();
                ArrayAdapter arrayAdapter4 = activity.semesterAdapter;
                if (arrayAdapter4 != null) {
                    arrayAdapter4.clear();
                }
                String classId = universityItem3.id;
                // For "Other" class, the year field is shown and the code field stays hidden.
                if (Objects.equals(classId, "Other")) {
                    activity.paperYearLayout.setVisibility(View.VISIBLE);
                    activity.paperCodeLayout.setVisibility(View.GONE);
                    activity.paperYearInput.getEditableText().clear();
                    activity.paperCodeInput.getEditableText().clear();
                } else {
                    activity.paperYearLayout.setVisibility(View.GONE);
                    activity.paperCodeLayout.setVisibility(View.GONE);
                }
                Log.e("select Class", "class  " + activity.selectedBranch + " subject " + activity.selectedSubject);
                activity.branchDropdown.setText(universityItem3.name, false);
                String currentUniId = activity.selectedUniId;
                arrayList2.clear();
                activity.selectedSubject = null;
                activity.selectedYear = null;
                activity.paperCodeInput.getEditableText().clear();
                // With no university or class id, no subject read is made and the loading dialog
                // is never shown.
                if (currentUniId == null || classId == null) {
                    return;
                }
                activity.loadingDialog.show();
                // The document path is uniCollection/{university}/{class}/sbList, and success
                // index 0 builds the subject list for courseDropdown.
                activity.firestore.collection("uniCollection").document(currentUniId).collection(classId).document("sbList").get(1).addOnSuccessListener(new MainBottomSheetSuccessListener(activity, 0)).addOnFailureListener(new MainBottomSheetFailureListener(activity, 0));
                activity.courseDropdown.setOnItemClickListener(new MainBottomSheetItemClickListener(activity, 0));
                return;


        }
    }
}
