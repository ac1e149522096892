/*
 * Loads the university list in two chained steps. Type 0 runs when the network-enable task
 * completes: it resets state, shows the loading dialog and fetches the University document,
 * registering a type-1 instance for the result. Type 1 reads the numbered uni fields into
 * `universities`, installs an adapter over that list and builds one tab per university. It shows a
 * toast on failure, finishes the activity when the document is missing, and dismisses the dialog
 * in every outcome.
 */
package ui2;

import adapters.SliderAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.TabView;

public final class UniversityLoadListener implements OnCompleteListener {
    public final int type;
    public final HomeFragment fragment;

    public UniversityLoadListener(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                // Clearing the list and the tabs first keeps a reload from appending duplicates.
                // The dialog stays up until the chained type-1 listener dismisses it.
                homeFragment.universities.clear();
                homeFragment.tabLayout.removeAllTabs();
                homeFragment.loadingDialog.show();
                // The type-1 instance is the only code that dismisses the dialog shown just above.
                homeFragment.db.collection("uniCollection").document("University").get(1).addOnCompleteListener(new UniversityLoadListener(homeFragment, 1));
                return;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                if (task.isSuccessful()) {
                    DocumentSnapshot result = (DocumentSnapshot) task.getResult();
                    if (result.exists()) {
                        // "unino" must be stored as a number, or the cast to Long throws. For
                        // example, 3 reads uni1_name through uni3_img.
                        Long count = (Long) result.get("unino");
                        ArrayList<University> universities = homeFragment.universities;
                        if (count != null) {
                            // Missing fields come back as null strings, and the University is
                            // still added.
                            for (int i = 1; i <= count; i++) {
                                String name = result.getString("uni" + i + "_name");
                                String id = result.getString("uni" + i + "_id");
                                String image = result.getString("uni" + i + "_img");
                                University university = new University();
                                university.universityId = id;
                                university.universityName = name;
                                university.imageUrl = image;
                                universities.add(university);
                            }
                            homeFragment.getContext();
                            // The adapter wraps the same `universities` list that was just filled.
                            SliderAdapter sliderAdapter = new SliderAdapter(universities, 2);
                            homeFragment.viewPager.setAdapter(sliderAdapter);
                        }
                        // This runs even when "unino" is absent. The list is then empty after type
                        // 0's clear, so no tabs are added.
                        for (University university : universities) {
                            TabLayout tabLayout = homeFragment.tabLayout;
                            Tab tab = tabLayout.newTab();
                            String name = university.universityName;
                            // The first check is always true, so the content description is set
                            // whenever the name is non-empty.
                            if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(name)) {
                                tab.view.setContentDescription(name);
                            }
                            tab.text = name;
                            TabView tabView = tab.view;
                            if (tabView != null) {
                                tabView.update();
                            }
                            // `tabs.isEmpty()` is true only before the first add, so only the
                            // first tab is added as selected.
                            tabLayout.addTab(tab, tabLayout.tabs.isEmpty());
                        }
                    } else {
                        Toast.makeText(homeFragment.getContext(), "Not added any University in the list", Toast.LENGTH_SHORT).show();
                        // A missing document ends the host activity, not just this fragment.
                        homeFragment.requireActivity().finish();
                    }
                } else {
                    Context context = homeFragment.getContext();
                    Throwable exception = task.getException();
                    // A failed task is expected to carry an exception. A null one throws here,
                    // before the toast.
                    Objects.requireNonNull(exception);
                    Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Reached after success, a missing document and failure alike.
                homeFragment.loadingDialog.dismiss();
                return;
            }
        }
    }
}
