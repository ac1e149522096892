/*
 * Shows another user's profile read-only, loading the users document whose id arrives in the
 * "userUId" intent extra. Without that extra nothing is requested and the screen stays empty,
 * because the scroll view is only revealed after a successful read. One read fills the name,
 * title, place, college, contact details, bio and avatar, and the progress bar is hidden on every
 * outcome.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class publicProfile extends AppCompatActivity {

    public FirebaseFirestore firestore;
    public ImageView avatarView;
    public TextView titleView, nameView, schoolView, cityView, stateView, emailView, phoneView, addressView, bioView;
    public LinearLayout contentLayout;
    public ProgressBar progressBar;

    public ScrollView contentScroll;

    /**
     * Set from the "userUId" extra, whose key must match the sender's casing exactly; null means
     * nothing is loaded.
     */
    public String userUid;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_profile);

        avatarView = findViewById(R.id.avatar);
        bioView = findViewById(R.id.bioView);
        schoolView = findViewById(R.id.schoolView);
        cityView = findViewById(R.id.publicCityView);
        contentScroll = findViewById(R.id.nestedScrollView);
        progressBar = findViewById(R.id.publicProgressBar);
        contentLayout = findViewById(R.id.linearLayout2);
        stateView = findViewById(R.id.publicStateView);

        // Both start hidden; the spinner is shown only once there is a uid to load, and the
        // fields once the profile has loaded.
        progressBar.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);

        titleView = findViewById(R.id.tvPosition);
        nameView = findViewById(R.id.nameView);
        emailView = findViewById(R.id.publicEmailView);
        phoneView = findViewById(R.id.phoneNumberView);
        addressView = findViewById(R.id.locationView);

        final AtomicInteger fieldName = new AtomicInteger();
        final AtomicInteger collegeName = new AtomicInteger();
        final AtomicInteger status = new AtomicInteger();
        final AtomicInteger course = new AtomicInteger();
        //actionbar
        ActionBar actionBar;
        setSupportActionBar(findViewById(R.id.publicProfileToolbar));
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("Profile");

        //add back button on actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firestore = FirebaseFirestore.getInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userUid = extras.getString("userUId");
        }


        // Nothing here checks who is signed in; the document read depends only on the passed uid.
        if (userUid != null) {
            progressBar.setVisibility(View.VISIBLE);
            StorageReference storageRef;
            storageRef = FirebaseStorage.getInstance().getReference();

            firestore.collection("users").document(Objects.requireNonNull(userUid)).get(1).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    // If the document does not exist, no view is filled and a toast says so.
                    if (Objects.requireNonNull(document).exists()) {
                        if (document.getString("title") == null) {
                            titleView.setText("");
                        } else {
                            titleView.setText(document.getString("title"));
                        }
                        // A present city gets ", " appended so it reads as a pair with stateView;
                        // for example, "Springfield" is shown as "Springfield, ".
                        if (document.getString("city") == null) {
                            cityView.setText("");
                        } else {
                            cityView.setText(document.getString("city") + ", ");
                        }
                        if (document.getString("state") == null) {
                            stateView.setText("");
                        } else {
                            stateView.setText(document.getString("state"));
                        }
                        // collegeName and bio fall back to "Not Available", while the other text
                        // fields fall back to an empty string.
                        if (document.getString("collegeName") == null) {

                            schoolView.setText("Not Available");
                        } else {

                            schoolView.setText(document.getString("collegeName"));
                        }

                        if (document.getString("name") == null) {
                            nameView.setText("");
                        } else {
                            nameView.setText(document.getString("name"));
                        }
                        // set email

                        String email = "";
                        // Email is read from the document's own email field, as there is no auth
                        // account here for the viewed user.
                        if (document.getString("email") == null) {
                            emailView.setText(email);
                        } else {
                            email = document.getString("email");

                            emailView.setText(email);
                        }


                        // set phone number

                        if (document.getString("phone") == null) {
                            phoneView.setText("");
                        } else {

                            phoneView.setText(document.getString("phone"));
                        }

                        // set address
                        if (document.getString("address") == null) {

                            addressView.setText("");
                        } else {

                            addressView.setText(document.getString("address"));
                        }

                        if (document.getString("bio") == null) {

                            bioView.setText("Not Available");
                        } else {

                            bioView.setText(document.getString("bio"));
                        }


                        if (document.getString("avatarUrl") == null) {

                            progressBar.setVisibility(View.GONE);

                        } else {

                            // Glide loads asynchronously, so the spinner hides once the request is
                            // queued, and the avatar may appear after the text.
                            Glide
                                    .with(publicProfile.this)
                                    .load(document.getString("avatarUrl"))
                                    .into(avatarView);

                            progressBar.setVisibility(View.GONE);
                        }
                        // Content becomes visible only on this path, where the document was found.
                        contentScroll.setVisibility(View.VISIBLE);

                    } else {
                        progressBar.setVisibility(View.GONE);
                        // Both failure paths hide the spinner but leave the content hidden, so
                        // only the toast is seen.
                        Toast.makeText(this, "Profile not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "Error" + task.getException(), Toast.LENGTH_SHORT).show();
                }


            });
        }


    }


    @Override

    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // home is the up arrow enabled in onCreate; it finishes the activity and still passes the
        // item to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
