/*
 * Builds the home screen. It inflates the layout and sets up the Firestore and Auth handles, a
 * non-cancellable loading dialog and the views. It also subscribes to messaging topics and starts
 * the asynchronous loads. University loading begins once `enableNetwork` completes:
 * UniversityLoadListener clears and refills `universities` and the tabs, and dismisses
 * `loadingDialog`. The slider document is fetched separately. The public fields are the state
 * these listeners share, so they must be assigned before any listener is registered.
 */
package ui2;

import adapters.SliderAdapter;
import slider.SliderItem;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.auth.internal.FailureHandler;
import app.listeners.TaskSuccessHandler;
import app.listeners.TopicSubscriber;

import com.google.firebase.FirebaseApp;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import failures.FailureListener;

import java.util.ArrayList;
import java.util.Objects;

import runnables.SliderAutoScroller;

import tasks.SuccessListener;

public class HomeFragment extends Fragment {
    public FirebaseAuth auth;
    public FirebaseFirestore db;
    public Dialog loadingDialog;
    public ViewPager2 sliderPager;
    public LinearLayout dotsLayout;
    public SliderAdapter adapter;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Filled only by UniversityLoadListener, which clears it before each reload. The same list
     * instance is given to the pager's adapter.
     */
    public final ArrayList<University> universities = new ArrayList<>();
    public SliderAutoScroller sliderTimer;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the fragment.
     * SliderPageChangeListener removes and reposts `sliderTimer` on it.
     */
    public final Handler handler = new Handler();
    public final ArrayList<SliderItem> sliderItems = new ArrayList<>();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.homelayout, viewGroup, false);
        this.db = FirebaseFirestore.getInstance();
        this.auth = FirebaseAuth.getInstance();
        com.google.firebase.storage.FirebaseStorage.getInstance().getReference();

        this.loadingDialog = new Dialog(requireContext());
        this.loadingDialog.setContentView(R.layout.loading_progress_dialog);
        // Back presses and outside taps cannot close the dialog. It goes away only when
        // UniversityLoadListener calls dismiss.
        this.loadingDialog.setCancelable(false);
        Objects.requireNonNull(this.loadingDialog.getWindow()).setBackgroundDrawableResource(R.drawable.progress_background);
        // -2 is WRAP_CONTENT, so the dialog window sizes to its content.
        this.loadingDialog.getWindow().setLayout(-2, -2);

        this.sliderPager = inflate.findViewById(R.id.slider_pager);
        this.dotsLayout = inflate.findViewById(R.id.dotsLayout);

        this.tabLayout = inflate.findViewById(R.id.tabLayout);
        this.viewPager = inflate.findViewById(R.id.viewPager);

        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // Every run subscribes to the "general" topic. The per-user topic below needs a non-null
        // id from auth.getUid().
        TopicSubscriber generalTopic = new TopicSubscriber("general", 14);
        // SubscriptionListener logs the outcome of the general-topic subscription.
        messaging.topicsSubscriberTask.onSuccessTask(generalTopic).addOnCompleteListener(new SubscriptionListener());
        if (this.auth.getCurrentUser() != null) {
            FirebaseMessaging userMessaging = FirebaseMessaging.getInstance();
            String uid = this.auth.getUid();
            // Throws NullPointerException if a signed-in user still yields a null uid.
            Objects.requireNonNull(uid);
            TopicSubscriber userTopic = new TopicSubscriber(uid, 14);
            userMessaging.topicsSubscriberTask.onSuccessTask(userTopic).addOnSuccessListener(new SuccessListener(1)).addOnFailureListener(new FailureListener(1));
        }

        // Uses a completion listener, not a success listener, so the university load runs whether
        // or not `enableNetwork` succeeds.
        this.db.enableNetwork().addOnCompleteListener(new UniversityLoadListener(this, 0));

        // Success goes to TaskSuccessHandler and failure to FailureHandler, both bound to this
        // fragment.
        FirebaseFirestore.getInstance().collection("SliderImageList").document("sliders").get(1).addOnSuccessListener(new TaskSuccessHandler(this, 14)).addOnFailureListener(new FailureHandler(this, 1));

        // Type 0 makes the callback act in `onPageScrollStateChanged` on this `viewPager`.
        this.viewPager.externalPageChangeCallbacks.callbacks.add(new SliderPageChangeListener(this, 0));

        TabSelectedListener tabSelectedListener = new TabSelectedListener(this, 0);
        ArrayList listeners = this.tabLayout.selectedListeners;
        // The listener is added only if it is not already in `selectedListeners`, so it is never
        // registered twice.
        if (!listeners.contains(tabSelectedListener)) {
            listeners.add(tabSelectedListener);
        }

        return inflate;
    }
}
