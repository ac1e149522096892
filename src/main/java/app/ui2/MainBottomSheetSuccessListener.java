/*
 * Fills the cascade lists from a Firestore document with numbered fields: a count (sbno, yrno or
 * clno) and, for each n from 1 to that count, fields named with the prefix plus n. Index 0 builds
 * the subject list for courseDropdown, index 1 collects year ids into universities, and any other
 * index builds the class list for branchDropdown. Every case ends by dismissing loadingDialog.
 */
package app.ui2;

import com.google.firebase.firestore.DocumentSnapshot;
import compat.ArrayAdapterList;
import app.model.UniversityItem;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public final class MainBottomSheetSuccessListener implements OnSuccessListener {
    public final int index;
    public final MainBottomSheetActivity activity;

    public MainBottomSheetSuccessListener(MainBottomSheetActivity mainBottomSheetActivity, int i) {
        this.index = i;
        this.activity = mainBottomSheetActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        MainBottomSheetActivity activity = this.activity;
        int which = this.index;
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        switch (which) {
            case 0:
                // The count is cast to Long, which is how Firestore returns integer fields; a
                // missing count skips the loop, leaving only the "Other" entry.
                Long subjectCount = (Long) documentSnapshot.get("sbno");
                ArrayList arrayList = activity.branches;
                if (subjectCount != null) {
                    // With sbno = 2 the loop reads sb1_name, sb1_id, sb2_name and sb2_id; a
                    // missing field yields a null string in the item.
                    for (int n = 1; n <= subjectCount.longValue(); n++) {
                        String subjectName = documentSnapshot.getString("sb" + n + "_name");
                        String subjectId = documentSnapshot.getString("sb" + n + "_id");
                        arrayList.add(new UniversityItem(subjectId, subjectName));
                    }
                }
                // "Other" is always appended last; choosing it triggers the manual-entry fields in
                // MainBottomSheetItemClickListener.
                arrayList.add(new UniversityItem("Other", "Other"));
                ArrayAdapterList arrayAdapterList = new ArrayAdapterList(activity, 0, arrayList, 3);
                // A new adapter is built on every success and stored in semesterAdapter so that
                // later selections can clear it.
                activity.semesterAdapter = arrayAdapterList;
                activity.courseDropdown.setAdapter(arrayAdapterList);
                activity.loadingDialog.dismiss();
                return;
            case 1:
                // Years only fill the universities list; no adapter or dropdown is changed here.
                Long yearCount = (Long) documentSnapshot.get("yrno");
                if (yearCount != null) {
                    for (int n = 1; n <= yearCount.longValue(); n++) {
                        activity.universities.add(documentSnapshot.getString("yr" + n + "_id"));
                    }
                }
                activity.loadingDialog.dismiss();
                return;
            default:
                Long classCount = (Long) documentSnapshot.get("clno");
                ArrayList arrayList2 = activity.courses;
                if (classCount != null) {
                    for (int n = 1; n <= classCount.longValue(); n++) {
                        String classId = documentSnapshot.getString("cl" + n + "_id");
                        // The class id serves as both the item id and its display name.
                        arrayList2.add(new UniversityItem(classId, classId));
                    }
                }
                arrayList2.add(new UniversityItem("Other", "Other"));
                ArrayAdapterList arrayAdapterList2 = new ArrayAdapterList(activity, 0, arrayList2, 3);
                activity.courseAdapter = arrayAdapterList2;
                activity.branchDropdown.setAdapter(arrayAdapterList2);
                activity.loadingDialog.dismiss();
                return;


        }
    }
}
