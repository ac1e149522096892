/*
 * Consumes the result of a successful Play services Task for several screens, with kind picking
 * both the cast of target and the work done. Several branches read a Firestore DocumentSnapshot
 * laid out as a count plus numbered keys (e.g. yrno with yr1_id, yr2_id), build item objects into
 * the screen's list, wrap it in an ItemAdapter or MaterialAdapter and dismiss the loading dialog.
 * Kinds 1 to 4 hand the result to a Function1 and 5 completes a TaskCompletionSource. Kind 9
 * stores a new profile image URL through a hand-built Firestore patch write, and the default
 * branch fills the home slider.
 */
package app.listeners;

import querycore.ParseContext;

import firestoreutil.Util;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.lanbelio.cguniversityunsolvedpapers.UserUploads.UploadedFileList;
import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.reqNewField;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.requestForUniversity;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;
import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;
import com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject.StudySubjectMaterial;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import querymodel.Value;

import classitems.ClassItem;
import material.MaterialAdapter;
import material.MaterialItem;
import runnables.SliderAutoScroller;
import adapters.SliderAdapter;
import slider.SliderItem;
import subjects.SubjectItem;
import ui2.HomeFragment;
import ui2.SliderPageChangeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TaskSuccessHandler implements OnSuccessListener {

    public final int kind;

    /**
     * Owner object whose type depends on kind; items are appended to its lists without clearing
     * them first.
     */
    public final Object target;

    public TaskSuccessHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result type depends on kind: a DocumentSnapshot for the list and slider branches, a Uri
     * for kind 9, and passed on unchanged for kinds 1 to 5.
     */
    @Override
    public final void onSuccess(Object result) {
        ArrayList items;
        switch (this.kind) {
            case 0: {
                com.google.firebase.firestore.DocumentSnapshot document = (com.google.firebase.firestore.DocumentSnapshot) result;
                yearActivity yearActivity = (yearActivity) this.target;
                // yrno holds the year count as a Long; if it is missing, no items are added, but
                // the adapter is still installed and the dialog dismissed.
                Long num = (Long) document.get("yrno");
                items = yearActivity.papers;
                if (num != null) {
                    // Keys are 1-based: yrno = 3 reads yr1_id, yr2_id and yr3_id. A missing key
                    // yields a null id that is still added.
                    for (int i = 1; i <= num; i++) {
                        String string = document.getString("yr" + i + "_id");
                        // papersId receives the same ids in the same order as papers.
                        yearActivity.papersId.add(string);
                        YearItem item = new YearItem();
                        item.id = string;
                        items.add(item);
                    }
                }
                // Kind 0 makes each row open the PDF screen through ItemClickListener.
                ItemAdapter itemAdapter = new ItemAdapter(items, 0);
                yearActivity.listView.setAdapter(itemAdapter);
                yearActivity.loadingDialog.dismiss();
                return;
            }
            // Kinds 1 to 4 behave the same: the raw result is passed to the stored callback.
            case 1: {
                ((Function1) this.target).invoke(result);
                return;
            }
            case 2: {
                ((Function1) this.target).invoke(result);
                return;
            }
            case 3: {
                ((Function1) this.target).invoke(result);
                return;
            }
            case 4: {
                ((Function1) this.target).invoke(result);
                return;
            }
            case 5: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // Completes the source's task with this result; setResult throws if that source
                // was already completed.
                taskCompletionSource.setResult(result);
                return;
            }
            case 6: {
                pdfOpenerClass pdfOpenerClass = (pdfOpenerClass) this.target;
                Toast.makeText(
                        pdfOpenerClass,
                        "your complaint has been sent successfully To Admin",
                        Toast.LENGTH_SHORT
                ).show();
                pdfOpenerClass.loadingDialog.dismiss();
                pdfOpenerClass.optionsDialog.dismiss();
                // Clears the typed feedback once sending succeeded; requireNonNull turns a null
                // Editable into a NullPointerException here.
                Editable text = pdfOpenerClass.feedbackInput.getEditText().getText();
                Objects.requireNonNull(text);
                text.clear();
                return;
            }
            case 7: {
                com.google.firebase.firestore.DocumentSnapshot snapshot = (com.google.firebase.firestore.DocumentSnapshot) result;
                UploadedFileList uploadedFileList = (UploadedFileList) this.target;
                // Each element of uploads is a map holding a status entry; when the document does
                // not exist, no new adapter is set.
                if (snapshot.exists()) {
                    // Key "u" keeps every upload; "r", "p" and "a" keep the entries of that status.
                    for (Object upload : (List) snapshot.get("uploads")) {
                        // "u".equals is written first, so a null chip type falls through to
                        // Objects.equals, which then matches only entries whose status is also
                        // null.
                        if ("u".equals(uploadedFileList.chipTitleType) || Objects.equals(uploadedFileList.chipTitleType, ((Map) upload).get("status"))) {
                            uploadedFileList.uploads.add(upload);
                        }
                    }
                    uploadedFileList.uploadsRecyclerView.setAdapter(new callbacks.UploadListAdapter(uploadedFileList.uploads));
                }
                return;
            }
            case 8: {
                com.google.firebase.firestore.DocumentSnapshot doc = (com.google.firebase.firestore.DocumentSnapshot) result;
                classActivity classAct = (classActivity) this.target;
                // clno gives the class count, e.g. clno = 2 reads cl1_id and cl2_id into two
                // ClassItems.
                Long count = (Long) doc.get("clno");
                items = classAct.papers;
                if (count != null) {
                    for (int i = 1; i <= count; i++) {
                        String str = doc.getString("cl" + i + "_id");
                        ClassItem classItem = new ClassItem(str);
                        items.add(classItem);
                    }
                }
                // Kind 1 rows open subclassActivity when tapped.
                ItemAdapter itemAdapter2 = new ItemAdapter(items, 1);
                classAct.listView.setAdapter(itemAdapter2);
                classAct.loadingDialog.dismiss();
                return;
            }
            case 9: {
                final profileView our = (profileView) this.target;
                Uri uri = (Uri) result;
                // Targets users/<uid>; requireNonNull fails at once when getUid() returns null
                // because no user is signed in.
                com.google.firebase.firestore.CollectionReference users = our.firestore.collection("users");
                String uid = our.auth.getUid();
                Objects.requireNonNull(uid);
                com.google.firebase.firestore.DocumentReference docRef = users.document(uid);
                String url = uri.toString();
                // No further field and value pairs follow, so the list below holds exactly prfUrl
                // and url.
                Object[] rest = new Object[]{};
                {
                    com.google.firebase.firestore.UserDataReader dataReader = docRef.firestore.userDataReader;
                    {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add("prfUrl");
                        arrayList.add(url);
                        Collections.addAll(arrayList, rest);
                        // Every even index must hold a String or FieldPath name; with only prfUrl
                        // and url, this checks index 0.
                        for (int i = 0; i < arrayList.size(); i += 2) {
                            Object fieldName = arrayList.get(i);
                            if (!(fieldName instanceof String) && !(fieldName instanceof com.google.firebase.firestore.FieldPath)) {
                                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 2) + " but got " + fieldName + " in call to update.  The arguments to update should alternate between field names and values");
                            }
                        }
                        // An odd count would leave a name without a value for the two-step
                        // iterator below.
                        checks.Checks.checkArgument(arrayList.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
                        {
                            // Collects the field mask and any field transforms while the values
                            // are parsed.
                            querycore.ParseAccumulator accumulator = new querycore.ParseAccumulator(3, 1);
                            // Each field path is appended to this empty base, so prfUrl parses to
                            // the single-segment path prfUrl.
                            querymodel.BasePath parseData = querymodel.FieldSegments.EMPTY_PATH;
                            querymodel.ObjectValue field = new querymodel.ObjectValue();
                            Iterator iterator = arrayList.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                // Takes two elements per loop, a name and then its value, which
                                // relies on the even count checked above.
                                Object next2 = iterator.next();
                                boolean checkField = next instanceof String;
                                checks.Checks.checkArgument(checkField || next instanceof com.google.firebase.firestore.FieldPath, "Expected argument to be String or FieldPath.");
                                // A String is split on dots, so a.b would address field b inside
                                // map a; a FieldPath is used as given.
                                querymodel.FieldSegments parseData2 = checkField ? com.google.firebase.firestore.FieldPath.fromDotSeparatedPath((String) next).internalPath : ((com.google.firebase.firestore.FieldPath) next).internalPath;
                                // A FieldValue.delete() value adds its path to the mask only,
                                // with no value written into field.
                                if (next2 instanceof com.google.firebase.firestore.FieldValue.DeleteFieldValue) {
                                    accumulator.fieldMask.add(parseData2);
                                } else {
                                    // parseData is the empty base path, so parseData3 ends up
                                    // equal to the field's own path.
                                    querymodel.FieldSegments parseData3 = parseData == null ? null : (querymodel.FieldSegments) parseData.append(parseData2);
                                    ParseContext context = new ParseContext(accumulator, parseData3, false);
                                    if (parseData3 != null) {
                                        for (int i = 0; i < parseData3.segments.size(); i++) {
                                            context.validatePathSegment(parseData3.getSegment(i));
                                        }
                                    }
                                    // The value is converted to plain Java types and then parsed
                                    // into a Firestore Value; a null result writes and masks
                                    // nothing for that field.
                                    Value checkValue = dataReader.parseData(firestoreutil.CustomClassMapper.convertToPlainJavaTypes(next2, firestoreutil.ErrorPath.EMPTY), context);
                                    if (checkValue != null) {
                                        accumulator.fieldMask.add(parseData2);
                                        field.set(parseData2, checkValue);
                                    }
                                }
                            }
                            querymodel.FieldMask fieldMask = new querymodel.FieldMask(accumulator.fieldMask);
                            List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                            // The TRUE argument requires the document to exist, as Firestore's
                            // update() does, so the patch fails rather than creating a missing
                            // user document.
                            querymodel.Precondition precondition = new querymodel.Precondition(null, Boolean.TRUE);
                            {
                                // A PatchMutation changes only the fields in the mask, leaving the
                                // rest of the user document as it was.
                                List mutations = Collections.singletonList(new querymodel.PatchMutation(docRef.key, field, fieldMask, precondition, transforms));
                                {
                                    firestoreclient.ClientHolder client = docRef.firestore.clientProvider;
                                    Task val;
                                    // ensureClient() and write() run under one lock on client, so
                                    // another thread using client cannot come between them.
                                    synchronized (client) {
                                        client.ensureClient();
                                        val = client.client.write(mutations);
                                    }
                                    // The continuation runs on the shared default executor, and
                                    // SubjectSearchListener with kind 7 receives the final outcome
                                    // together with uri.
                                    Task completed = val.continueWith(firestoreutil.ExecutorHolder.defaultExecutor, Util.voidErrorTransformer);
                                    completed.addOnCompleteListener(new SubjectSearchListener(our, uri, 7));
                                    // The progress bar is hidden as soon as the write is queued,
                                    // not when it completes.
                                    our.progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 10: {
                reqNewField reqNewField = (reqNewField) this.target;
                Toast.makeText(
                        reqNewField,
                        "your Request has been successfully sent To Admin",
                        Toast.LENGTH_SHORT
                ).show();
                reqNewField.progressBar.setVisibility(View.GONE);
                // Closes the request screen right after the confirmation toast.
                reqNewField.finish();
                return;
            }
            case 11: {
                requestForUniversity requestForUniversity = (requestForUniversity) this.target;
                // Closes the screen without any message, unlike kind 10.
                requestForUniversity.finish();
                return;
            }
            case 12: {
                com.google.firebase.firestore.DocumentSnapshot doc2 = (com.google.firebase.firestore.DocumentSnapshot) result;
                subclassActivity subclassActivity = (subclassActivity) this.target;
                // sbno gives the subject count; each i reads sb<i>_name and sb<i>_id, and
                // SubjectItem takes the id first, then the name.
                Long num2 = (Long) doc2.get("sbno");
                items = subclassActivity.items;
                if (num2 != null) {
                    for (int i = 1; i <= num2; i++) {
                        String string2 = doc2.getString("sb" + i + "_name");
                        String string3 = doc2.getString("sb" + i + "_id");
                        SubjectItem subjectItem = new SubjectItem(string3, string2);
                        items.add(subjectItem);
                    }
                }
                // Kind 2 rows pass both the subject name and id on to yearActivity.
                ItemAdapter itemAdapter3 = new ItemAdapter(items, 2);
                subclassActivity.listView.setAdapter(itemAdapter3);
                subclassActivity.loadingDialog.dismiss();
                return;
            }
            case 13: {
                com.google.firebase.firestore.DocumentSnapshot documentSnapshot = (com.google.firebase.firestore.DocumentSnapshot) result;
                StudySubjectMaterial studySubjectMaterial = (StudySubjectMaterial) this.target;
                // getData() is null when the document does not exist, which skips the loop; the
                // adapter is still set on the shared list.
                Map data = documentSnapshot.getData();
                if (data != null) {
                    // aTotal counts the materials; stUrl, stSub and the other keys share the same
                    // index i.
                    long aTotal = (Long) documentSnapshot.get("aTotal");
                    for (int i = 1; i <= aTotal; i++) {
                        String stUrl = documentSnapshot.getString("stUrl" + i);
                        String stSub = documentSnapshot.getString("stSub" + i);
                        String stAuthor = documentSnapshot.getString("stAuthor" + i);
                        documentSnapshot.getString("stUPic" + i);
                        String stNotType = documentSnapshot.getString("stNotType" + i);
                        String rate = documentSnapshot.getString("rate" + i);
                        String pdfSize = documentSnapshot.getString("pdfSize" + i);
                        String stCls = documentSnapshot.getString("stCls" + i);
                        String stUni = documentSnapshot.getString("stUni" + i);
                        // pdfSize is read as kilobytes: 2048 becomes 2 MB, 1536 becomes 1.5 MB,
                        // and 512 stays 512 KB; the ##.## pattern keeps at most two decimals.
                        if (Double.parseDouble(pdfSize) >= 1024.0) {
                            double size = Double.parseDouble(pdfSize) / 1024.0;
                            String format = new DecimalFormat("##.##").format(size);
                            // materialList is static, so all StudySubjectMaterial instances share
                            // it and it grows with each load.
                            StudySubjectMaterial.materialList.add(new MaterialItem(stSub, stUrl, rate, stCls, stAuthor, stUni, stNotType, format, "MB"));
                        } else {
                            StudySubjectMaterial.materialList.add(new MaterialItem(stSub, stUrl, rate, stCls, stAuthor, stUni, stNotType, pdfSize, "KB"));
                        }
                    }
                }
                // The adapter is built even when data is null, showing whatever the static list
                // already holds.
                MaterialAdapter materialAdapter = new MaterialAdapter(StudySubjectMaterial.materialList);
                studySubjectMaterial.recyclerView.setAdapter(materialAdapter);
                return;
            }
            // Handles any kind above 13 and fills the home screen slider.
            default: {
                com.google.firebase.firestore.DocumentSnapshot document2 = (com.google.firebase.firestore.DocumentSnapshot) result;
                HomeFragment homeFragment = (HomeFragment) this.target;
                if (document2.exists()) {
                    List sliders = (List) document2.get("sliders");
                    // A missing or empty sliders array hides both the pager and its dots.
                    if (sliders == null || sliders.isEmpty()) {
                        homeFragment.sliderPager.setVisibility(View.GONE);
                        homeFragment.dotsLayout.setVisibility(View.GONE);
                        Log.d("Slider", "No sliders found or sliders list is empty");
                    } else {
                        for (Object obj : sliders) {
                            Map<String, Object> sliderMap = (Map<String, Object>) obj;

                            String actionUrl = (String) sliderMap.get("actionUrl");
                            String imgUrl = (String) sliderMap.get("imgUrl");
                            String subtitle = (String) sliderMap.get("subtitle");
                            String title = (String) sliderMap.get("title");
                            Boolean visibility = (Boolean) sliderMap.get("visibility");

                            // An entry is kept only when title, imgUrl and actionUrl are present
                            // and visibility is exactly true, so a missing visibility counts as
                            // hidden; subtitle may be null.
                            if (title != null && imgUrl != null && actionUrl != null && Boolean.TRUE.equals(visibility)) {
                                Log.d("Slider", "One of the required fields is null" + title + " " + subtitle + " " + imgUrl + " " + actionUrl + " " + visibility);
                                SliderItem sliderItem = new SliderItem();
                                sliderItem.title = title;
                                sliderItem.subtitle = subtitle;
                                sliderItem.imageUrl = imgUrl;
                                sliderItem.actionUrl = actionUrl;
                                homeFragment.sliderItems.add(sliderItem);
                            } else {
                                Log.d("Slider", "One of the required fields is null");
                            }
                        }

                        // If every entry was filtered out, the pager is hidden the same way as for
                        // an empty array.
                        if (homeFragment.sliderItems.isEmpty()) {
                            homeFragment.sliderPager.setVisibility(View.GONE);
                            homeFragment.dotsLayout.setVisibility(View.GONE);
                        } else {
                            homeFragment.getContext();
                            homeFragment.adapter = new SliderAdapter(homeFragment.sliderItems, 0);
                            homeFragment.sliderPager.setAdapter(homeFragment.adapter);
                            homeFragment.sliderTimer = new SliderAutoScroller(homeFragment, 4);
                            // The page change listener with kind 1 is attached before the pager is
                            // set to page 0.
                            ViewPager2.OnPageChangeCallback listener = new SliderPageChangeListener(homeFragment, 1);
                            homeFragment.sliderPager.externalPageChangeCallbacks.callbacks.add(listener);
                            homeFragment.sliderPager.setCurrentItem(0);
                            // The auto scroller with kind 4 first runs 3000 ms after the slider is
                            // shown.
                            homeFragment.handler.postDelayed(homeFragment.sliderTimer, 3000);
                        }
                    }
                } else {
                    // A missing document hides the slider the same way as an empty array.
                    homeFragment.sliderPager.setVisibility(View.GONE);
                    homeFragment.dotsLayout.setVisibility(View.GONE);
                    Log.d("Slider", "Document does not exist");
                }
                return;
            }
        }
    }
}
