/*
 * Shows the signed-in user's own profile and saves each change to their Firestore document under
 * users/<uid>. onCreate binds the views, reads that document once to fill them, and then wires
 * listeners: the four year chips and the name, phone, address and bio fields each write one field
 * back, and tapping the avatar or cover opens an image picker. A picked image goes to UCrop, whose
 * result arrives in onActivityResult. That method compresses the image, caches a copy, uploads it
 * to Storage and stores its download URL as avatarUrl, then recreates the activity so the new
 * avatar is loaded.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import app.ui2.ProfileClickListener;

/**
 * Every field is public and assigned in onCreate, so each is null until onCreate has run.
 */
public class profileView extends AppCompatActivity {

    public TextView hintView, emailView, departmentView, collegeView, statusView, phoneView, addressView;
    public TextInputLayout nameLayout, emailLayout, phoneLayout, addressLayout, bioLayout, fieldLayout;
    public ImageView avatarView, coverImage;
    public ProgressBar progressBar;
    public Chip chipFirst, chipSecond, chipThird, chipFourth;
    public LinearLayout loadingLayout, contentLayout;
    public TextView rollNumberView, branchView, yearView, collegeNameView, cityView, stateView;

    /**
     * Firebase handles obtained in onCreate; storageRef is the bucket root, and avatars go under
     * it at UserProfile/<uid>.png.
     */
    public StorageReference storageRef;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;

    /**
     * Static, so it is shared by every instance; onCreate passes it to UCrop as the free-style
     * crop switch, which lets the crop box be resized freely.
     */
    public static Boolean trueValue = true;
    public static Boolean NAccessFlag = true;
    // The same views again, under the names DocumentCompleteListener 2 reads them by.
    public TextInputLayout bioInput, nameInput, emailInput, universityInput, collegeInput, classInput;
    public TextView statsView;

    /**
     * Registered in onCreate with the GetContent contract; the result API requires registration
     * before the activity is started, so this cannot move into a click handler.
     */
    public ActivityResultLauncher<String> cropLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);

        hintView = findViewById(R.id.hintView);
        nameLayout = findViewById(R.id.fullNameLayout);
        emailLayout = findViewById(R.id.emailLayout);
        avatarView = findViewById(R.id.profileImage);
        progressBar = findViewById(R.id.progressBar);

        TextView titleView = findViewById(R.id.titleView);
        departmentView = findViewById(R.id.departmentView);
        collegeView = findViewById(R.id.collegeView);
        statusView = findViewById(R.id.statusView);
        emailView = findViewById(R.id.emailView);


        phoneView = findViewById(R.id.phoneView);
        addressView = findViewById(R.id.addressView);

        fieldLayout = findViewById(R.id.fieldLayout);
        phoneLayout = findViewById(R.id.phoneLayout);
        addressLayout = findViewById(R.id.addressLayout);
        bioLayout = findViewById(R.id.bioLayout);

        stateView = findViewById(R.id.stateView);
        rollNumberView = findViewById(R.id.rollNumberView);
        branchView = findViewById(R.id.branchView);
        yearView = findViewById(R.id.yearView);
        collegeNameView = findViewById(R.id.collegeNameView);
        cityView = findViewById(R.id.cityView);
        coverImage = findViewById(R.id.coverImage);
        chipFirst = findViewById(R.id.chipFirst);
        chipFourth = findViewById(R.id.chipFourth);
        chipSecond = findViewById(R.id.chipSecond);
        chipThird = findViewById(R.id.chipThird);

        loadingLayout = findViewById(R.id.loadingLayout);
        contentLayout = findViewById(R.id.contentLayout);
        // These aliases must come after the lookups above, because assigned earlier they would
        // copy null. Each alias is the same object as its source, so both names reach one view.
        bioInput = fieldLayout;
        nameInput = nameLayout;
        emailInput = emailLayout;
        universityInput = phoneLayout;
        collegeInput = addressLayout;
        classInput = bioLayout;
        statsView = statusView;

        // The content is shown straight away rather than after loading, so the fields are blank
        // until the Firestore read below fills them.
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        // The email field is read-only here: it is filled from the FirebaseAuth account rather
        // than the document, and no watcher writes it back.
        emailLayout.setEnabled(false);
        // The hint stays hidden until the load decides, from status and course, whether to show
        // it.
        hintView.setVisibility(View.GONE);

        //actionbar
        ActionBar actionBar;
        setSupportActionBar(findViewById(R.id.pfToolbar));
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("Profile");
        //add back button on actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        // The load callback writes these flags; a lambda can only capture effectively final
        // locals, so mutable holders are used instead of plain ints.
        final AtomicInteger fieldName = new AtomicInteger();
        final AtomicInteger collegeName = new AtomicInteger();
        final AtomicInteger status = new AtomicInteger();
        final AtomicInteger course = new AtomicInteger();

        storageRef = FirebaseStorage.getInstance().getReference();
        // Reads users/<uid> once, and requireNonNull throws at once if no user is signed in. The
        // callback runs later on the main thread, after onCreate has returned and all the
        // listeners below are in place.
        firestore.collection("users")
                .document(Objects.requireNonNull(auth.getUid()))
                .get(1).addOnCompleteListener(task -> {

                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        // A missing document leaves every view as the layout set it, with the hint
                        // still hidden; requireNonNull only guards a null result.
                        if (Objects.requireNonNull(document).exists()) {
                            if (document.getString("city") == null) {
                                cityView.setText("");
                            } else {
                                cityView.setText(document.getString("city"));
                            }
                            if (document.getString("state") == null) {
                                stateView.setText("");
                            } else {
                                stateView.setText(document.getString("state"));
                            }
                            // A present collegeName fills both collegeView and collegeNameView; a
                            // missing one clears only collegeNameView.
                            if (document.getString("collegeName") == null) {
                                collegeNameView.setText("");
                            } else {
                                collegeView.setText(document.getString("collegeName"));
                                collegeNameView.setText(document.getString("collegeName"));
                            }

                            if (document.getString("field") == null) {

                                departmentView.setText("");
                                fieldName.set(1);
                            } else {
                                fieldName.set(0);
                                departmentView.setText(document.getString("field"));
                            }

                            // status becomes 1 only when a status string exists; together with
                            // course it decides the hint at the end.
                            if (document.getString("status") == null) {
                                statusView.setText("");
                                status.set(0);
                            } else {
                                status.set(1);
                                statusView.setText(document.getString("status"));
                            }


                            if (document.getString("name") == null) {
                                nameLayout.getEditText().setText("");
                            } else {
                                nameLayout.getEditText().setText(document.getString("name"));
                            }
                            // set email

                            String email = "";
                            // Email comes from the auth account, not the document, and
                            // requireNonNull throws if the user has signed out in the meantime. A
                            // null email clears the edit field but leaves emailView as it was.
                            if (Objects.requireNonNull(auth.getCurrentUser()).getEmail() == null) {
                                emailLayout.getEditText().setText(email);
                            } else {
                                email = auth.getCurrentUser().getEmail();
                                emailLayout.getEditText().setText(email);
                                emailView.setText(email);
                            }


                            // set phone number

                            if (document.getString("phone") == null) {
                                phoneLayout.getEditText().setText("");
                            } else {
                                // A phone value fills both the edit field and phoneView, while a
                                // missing one clears only the edit field; the address below
                                // follows the same rule.
                                phoneLayout.getEditText().setText(document.getString("phone"));
                                phoneView.setText(document.getString("phone"));
                            }

                            // set address
                            if (document.getString("address") == null) {
                                addressLayout.getEditText().setText("");
                            } else {
                                addressLayout.getEditText().setText(document.getString("address"));
                                addressView.setText(document.getString("address"));
                            }

                            if (document.getString("bio") == null) {

                                bioLayout.getEditText().setText("");
                            } else {

                                bioLayout.getEditText().setText(document.getString("bio"));
                            }


                            if (document.getString("rollNumber") == null) {

                                rollNumberView.setText("");
                            } else {

                                rollNumberView.setText(document.getString("rollNumber"));
                            }

                            if (document.getString("branch") == null) {

                                branchView.setText("");

                            } else {

                                branchView.setText(document.getString("branch"));
                            }


                            if (document.getString("year") == null) {

                                yearView.setText("");
                            } else {

                                yearView.setText(document.getString("year"));
                            }

                            // course is read as a Long. Values 1 to 4 select the matching chip
                            // (for example, 3 selects chipThird), and any other number, such as 0
                            // or 5, deselects all four. Any stored number, even 5, sets the course
                            // flag and so hides the hint.
                            if (document.getLong("course") == null) {

                                chipFirst.setSelected(false);
                                chipSecond.setSelected(false);
                                chipThird.setSelected(false);
                                chipFourth.setSelected(false);
                                course.set(0);
                            } else {
                                course.set(1);
                                int a = Objects.requireNonNull(document.getLong("course")).intValue();
                                if (a == 1) {
                                    chipFirst.setSelected(true);
                                } else if (a == 2) {
                                    chipSecond.setSelected(true);
                                } else if (a == 3) {
                                    chipThird.setSelected(true);
                                } else if (a == 4) {
                                    chipFourth.setSelected(true);
                                } else {
                                    chipFirst.setSelected(false);
                                    chipSecond.setSelected(false);
                                    chipThird.setSelected(false);
                                    chipFourth.setSelected(false);
                                }
                            }

                            // set profile image
                            if (document.getString("avatarUrl") == null) {
                                progressBar.setVisibility(View.GONE);

                            } else {
                                // The same URL feeds both the avatar and, scaled with fitCenter,
                                // the cover image. Glide loads asynchronously, so the progress bar
                                // is hidden as soon as both requests are queued, not when the
                                // images arrive.
                                Glide
                                        .with(profileView.this)
                                        .load(document.getString("avatarUrl"))
                                        .into(avatarView);

                                Glide
                                        .with(profileView.this)
                                        .load(document.getString("avatarUrl"))
                                        .fitCenter()
                                        .into(coverImage);
                                progressBar.setVisibility(View.GONE);
                            }

                            // The hint shows only when status and course are both missing, for
                            // example in a document holding just a name; either one alone hides
                            // it.
                            if (status.get() == 1 || course.get() == 1) {
                                hintView.setVisibility(View.GONE);
                            } else {
                                hintView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // On a failed read the toast shows the exception's string form, and the
                        // views keep their layout text.
                        Toast.makeText(this, "Error: " + task.getException(), Toast.LENGTH_SHORT).show();
                    }


                });

        // cropLauncher is assigned further down in onCreate; this lambda reads the field only when
        // tapped, which is after onCreate has finished.
        avatarView.setOnClickListener(view -> cropLauncher.launch("image/*"));

        // Each chip selects itself and clears the other three at once, then writes its year number
        // (1 for this chip) as course. The empty array passes update no further field-value pairs.
        // The selection stays even if the write fails: only the toast differs, and the hint hides
        // only on success.
        chipFirst.setOnClickListener(view -> {
            chipFirst.setSelected(true);
            chipSecond.setSelected(false);
            chipThird.setSelected(false);
            chipFourth.setSelected(false);
            firestore.collection("users").document(Objects.requireNonNull(auth.getUid()))
                    .update("course", 1, new Object[0]).addOnSuccessListener(documentReference2 -> {

                hintView.setVisibility(View.GONE);
                Toast.makeText(profileView.this, "Course Updated to First Year", Toast.LENGTH_SHORT).show();
            }).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to change course", Toast.LENGTH_SHORT).show());
        });

        // Same pattern, writing course 3; chipSecond and chipFourth below write 2 and 4.
        chipThird.setOnClickListener(view -> {
            chipFirst.setSelected(false);
            chipSecond.setSelected(false);
            chipThird.setSelected(true);
            chipFourth.setSelected(false);
            firestore.collection("users").document(Objects.requireNonNull(auth.getUid()))
                    .update("course", 3, new Object[0]).addOnSuccessListener(aVoid -> {

                hintView.setVisibility(View.GONE);
                Toast.makeText(profileView.this, "Course Updated to Third Year", Toast.LENGTH_SHORT).show();
            }).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to change course", Toast.LENGTH_SHORT).show());
        });

        chipSecond.setOnClickListener(view -> {
            chipFirst.setSelected(false);
            chipSecond.setSelected(true);
            chipThird.setSelected(false);
            chipFourth.setSelected(false);
            firestore.collection("users").document(Objects.requireNonNull(auth.getUid())).update("course", 2, new Object[0]).addOnSuccessListener(aVoid -> {

                hintView.setVisibility(View.GONE);
                Toast.makeText(profileView.this, "Course Updated to Second Year", Toast.LENGTH_SHORT).show();
            }).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to change course", Toast.LENGTH_SHORT).show());
        });

        chipFourth.setOnClickListener(view -> {
            chipFirst.setSelected(false);
            chipSecond.setSelected(false);
            chipThird.setSelected(false);
            chipFourth.setSelected(true);

            firestore.collection("users").document(Objects.requireNonNull(auth.getUid())).update("course", 4, new Object[0]).addOnSuccessListener(aVoid -> {

                hintView.setVisibility(View.GONE);
                Toast.makeText(profileView.this, "Course Updated to Fourth Year", Toast.LENGTH_SHORT).show();
            }).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to change course", Toast.LENGTH_SHORT).show());
        });

        // afterTextChanged fires after every edit, so each keystroke writes the whole current text
        // as name and shows a toast. An emptied field stores an empty string rather than removing
        // the key. The load callback runs after this watcher is registered, so its setText also
        // triggers one write, sending the loaded value straight back. Phone, address and bio below
        // repeat this pattern with their own keys.
        Objects.requireNonNull(nameLayout.getEditText()).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {

                firestore.collection("users").document(Objects.requireNonNull(auth.getUid())).update("name", nameLayout.getEditText().getText().toString(), new Object[0]).addOnSuccessListener(aVoid -> Toast.makeText(profileView.this, "Name is updated", Toast.LENGTH_SHORT).show()).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to update name", Toast.LENGTH_SHORT).show());
            }
        });

        Objects.requireNonNull(phoneLayout.getEditText()).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                firestore.collection("users").document(Objects.requireNonNull(auth.getUid())).update("phone", phoneLayout.getEditText().getText().toString(), new Object[0]).addOnSuccessListener(aVoid -> Toast.makeText(profileView.this, "Phone is updated", Toast.LENGTH_SHORT).show()).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to update phone", Toast.LENGTH_SHORT).show());
            }
        });

        Objects.requireNonNull(addressLayout.getEditText()).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {

                firestore.collection("users").document(Objects.requireNonNull(auth.getUid())).update("address", addressLayout.getEditText().getText().toString(), new Object[0]).addOnSuccessListener(aVoid -> Toast.makeText(profileView.this, "Address is updated", Toast.LENGTH_SHORT).show()).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to update address", Toast.LENGTH_SHORT).show());
            }
        });


        Objects.requireNonNull(bioLayout.getEditText()).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {

                firestore.collection("users").document(Objects.requireNonNull(auth.getUid())).update("bio", bioLayout.getEditText().getText().toString(), new Object[0]).addOnSuccessListener(aVoid -> Toast.makeText(profileView.this, "Bio is updated", Toast.LENGTH_SHORT).show()).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to update bio", Toast.LENGTH_SHORT).show());
            }
        });

        // The cover opens the same picker, so a cover pick also replaces avatarUrl, which then
        // fills both images.
        coverImage.setOnClickListener(view -> cropLauncher.launch("image/*"));
        // Tapping the hint only dismisses it until the next load; nothing is stored, so it returns
        // after recreate if status and course are still missing.
        hintView.setOnClickListener(view -> hintView.setVisibility(View.GONE));
        // Four views each get their own ProfileClickListener, built with this activity and a
        // distinct number.
        statusView.setOnClickListener(new ProfileClickListener(this, 1));
        addressView.setOnClickListener(new ProfileClickListener(this, 2));
        phoneView.setOnClickListener(new ProfileClickListener(this, 3));
        emailView.setOnClickListener(new ProfileClickListener(this, 4));

        cropLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
            Uri sourceUri = result; // with ContentType
            // Backing out of the picker returns no Uri, and then nothing is cropped.
            if (sourceUri == null) return;
            // The crop output goes to the app cache under the source Uri's last path segment, and
            // requireNonNull throws if the Uri has none. A later pick with the same last segment
            // overwrites the earlier file.
            Uri destinationUri = Uri.fromFile(new File(
                    getApplicationContext().getCacheDir(), Objects.requireNonNull(sourceUri.getLastPathSegment())
            ));
            UCrop.Options options = new UCrop.Options();
            options.setLogoColor(getColor(R.color.colorPrimary));
            options.setToolbarTitle("Edit Image");
            options.setToolbarColor(getColor(R.color.colorPrimary));
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setFreeStyleCropEnabled(trueValue);
            options.setStatusBarColor(getColor(R.color.colorPrimary));
            // start with this activity hands the cropped result back through onActivityResult with
            // UCrop.REQUEST_CROP, not through a result launcher.
            UCrop.of(sourceUri, destinationUri)
                    .withOptions(options)

                    .start(profileView.this);

        });

    }


    // recieving cropped image at this activity
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop is uploaded; a cancelled crop returns neither RESULT_OK nor
        // RESULT_ERROR and does nothing.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);
            progressBar.setVisibility(View.VISIBLE);



            // Every upload goes to UserProfile/<uid>.png, so a new avatar replaces the user's
            // previous object in Storage.
            StorageReference reference = storageRef.child("UserProfile/");
            StorageReference reference2 = reference.child(auth.getUid() + ".png");

            Bitmap bitmapImage = null;
            try {
                // The cropped file is decoded into a Bitmap and recompressed as JPEG at quality 25
                // out of 100 to make the upload bytes. getBitmap throws IOException if the Uri
                // cannot be read, and that lands in the catch below.
                bitmapImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 25, outputStream);
                byte[] byteArray = outputStream.toByteArray();
                // mkdirs creates cache/profile so BitmapSaver can write into it; its false return
                // when the folder already exists is ignored.
                new File(getCacheDir(), "profile").mkdirs();
                new app.ui2.BitmapSaver(this, new File(getCacheDir(), "profile/" + auth.getUid() + ".png")).saveBitmap(bitmapImage);
                Preconditions.checkArgument(byteArray != null, "bytes cannot be null");
                UploadTask task = new UploadTask(reference2, byteArray);
                // queue the upload
                if (task.tryChangeState(2)) {
                    task.schedule();
                }

                // When the upload succeeds, the chain asks for the object's download URL and
                // stores it as avatarUrl. It then hides the progress bar, shows a toast and calls
                // recreate(), which reruns onCreate so a fresh read shows the new avatar and
                // cover.
                task.successManager.addListener(null, null, task1 -> reference2.getDownloadUrl().addOnSuccessListener(uri -> firestore.collection("users")
                        .document(Objects.requireNonNull(auth.getUid()))
                        .update("avatarUrl", uri.toString(), new Object[0])
                        .addOnSuccessListener(aVoid -> {

                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(profileView.this, "Your avatar is updated", Toast.LENGTH_LONG).show();
                            recreate();
                        }).addOnFailureListener(e -> Toast.makeText(profileView.this, "Unable to update avatar", Toast.LENGTH_LONG).show())));
                task.failureManager.addListener(null, null, e -> Toast.makeText(profileView.this, "Uploading failed", Toast.LENGTH_LONG).show());

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // This branch runs for any request code that carries UCrop.RESULT_ERROR. The message
            // comes from the error UCrop put in the Intent, and requireNonNull throws if there is
            // none.
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, Objects.requireNonNull(cropError).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // home is the up arrow enabled in onCreate; it closes this activity, and super still runs
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
