/*
 * Lists the signed-in user's uploads in a vertical RecyclerView, with an optional toolbar title
 * taken from the launching intent. When a user is signed in, onCreate empties the uploads list and
 * reads the users/{uid}/uploadsFileList/list document from Firestore; on success a
 * TaskSuccessHandler, given this activity and the integer 7, receives the result. With no
 * signed-in user no request is made and the list stays empty.
 */
package com.lanbelio.cguniversityunsolvedpapers.UserUploads;

import com.lanbelio.cguniversityunsolvedpapers.R;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TaskSuccessHandler;

import java.util.ArrayList;
import java.util.Objects;

public class UploadedFileList extends AppCompatActivity {

	public RecyclerView uploadsRecyclerView;
	public FirebaseFirestore firestore;
	public FirebaseAuth userAuth;
	public String chipTitle;
	public String chipTitleType;
	/**
	 * Raw ArrayList shared through this public field with the success handler, which gets a
	 * reference to the activity.
	 */
	public final ArrayList uploads = new ArrayList<>();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploaded_file_list);
		chipTitle = getIntent().getStringExtra("prfChipUploadsIntent");
		chipTitleType = getIntent().getStringExtra("prfChipIntentKey");
		// The toolbar is installed only when the title extra is present; otherwise the action bar
		// must come from the theme.
		if (chipTitle != null) {
			setSupportActionBar(findViewById(R.id.uploadsToolbar));
			
			Objects.requireNonNull(getSupportActionBar()).setTitle(chipTitle);
		}

		// requireNonNull throws NullPointerException when no action bar exists, for example when
		// no title extra was sent and the theme supplies none.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

		uploadsRecyclerView = findViewById(R.id.uploadsRecyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(1);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		uploadsRecyclerView.setLayoutManager(layoutManager);


		firestore = FirebaseFirestore.getInstance();
		userAuth = FirebaseAuth.getInstance();
		// getUid is null when nobody is signed in, so the Firestore read runs only for a signed-in
		// user.
		if(userAuth.getUid() != null){
			// The list is emptied before the request is sent, so entries from an earlier load are
			// not kept alongside the new result.
			uploads.clear();

			firestore.collection("users").document(Objects.requireNonNull(userAuth.getUid())).collection("uploadsFileList")
					.document("list").get(1).addOnSuccessListener(
							new TaskSuccessHandler(this, 7) );

		} 
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Up is handled by closing the activity; the item is still passed to the superclass
		// afterwards.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
