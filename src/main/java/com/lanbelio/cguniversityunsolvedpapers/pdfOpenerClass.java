/*
 * Opens a question paper as a PDF, chosen by university, class, subclass and year intent extras,
 * with a banner ad, a menu and a complaint dialog. onCreate binds the views, builds a loading
 * dialog and a complaint dialog, and titles the bar subclass/year. If all required extras are
 * present, it reads the matching pdfList document from Firestore and passes the completed task to
 * a TaskCompleteListener. Click and menu listeners get this activity plus an integer, and they
 * reach its state through its public fields. showPdf later renders a file from the app's private
 * files directory into pdfView.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import app.listeners.TaskCompleteListener;

import com.github.barteksc.pdfviewer.PDFView.Configurator;

import app.callbacks.PdfFileCallback;
import app.callbacks.PdfRequestCallback;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import com.google.firebase.auth.FirebaseUser;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pdfviewer.PdfOpenerClickListener;
import app.pdfviewer.PdfOpenerMenuListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import adconfig.MobileAdsSettingManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class pdfOpenerClass extends AppCompatActivity {

	public TextView pageNumberText;
	public ImageView shareImage;
	public PDFView pdfView;
	public ConstraintLayout actionLayout;
	public TextView titleText;
	public ImageView actionImageView;
	public SeekBar pageSeekBar;
	public Dialog loadingDialog;
	public Dialog optionsDialog;
	public String uniId, uniName, className, subClassId, yearName, subClassName;
	/**
	 * fileName starts empty and is replaced by the path passed to showPdf.
	 */
	public String fileName = "", feedbackText="";
	public AdView adView;
	public FirebaseAuth auth;
	public FirebaseFirestore firestore;
	public TextInputLayout feedbackInput;
	public Button feedbackSubmitButton;
	public FirebaseUser userSession ;
	/**
	 * Nothing here creates the executor; onBackPressed shuts it down only when it is non-null.
	 */
	public ExecutorService executor;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_opener);

		setSupportActionBar(findViewById(R.id.pdfToolbar));

		pageSeekBar = findViewById(R.id.pageSeekBar);
		pageNumberText =findViewById(R.id.pageNumberText);
		actionImageView =findViewById(R.id.actionImageView);
		titleText =findViewById(R.id.actionTitleText);
		actionLayout =findViewById(R.id.actionLayout);
		userSession = FirebaseAuth.getInstance().getCurrentUser();
		shareImage = findViewById(R.id.closeActionImage);

		// The action bar area stays hidden until other code shows it.
		actionLayout.setVisibility(View.GONE);

// Loading Dialog
		loadingDialog = new Dialog(pdfOpenerClass.this);
		loadingDialog.setContentView(R.layout.dialog_pdf_loading);
		// Not cancelable, so back and outside touches cannot dismiss it; it must be closed in
		// code.
		loadingDialog.setCancelable(false);
		Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(R.drawable.slide_background);
		loadingDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT);

// Options Dialog
		optionsDialog = new Dialog(pdfOpenerClass.this);
		optionsDialog.setContentView(R.layout.dialog_complaint);
		optionsDialog.setCancelable(true);
		Objects.requireNonNull(optionsDialog.getWindow())
				.setBackgroundDrawableResource(R.drawable.slide_background);
		optionsDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT);

		// The current attributes are copied first, so only the width changes; on a 1080 px wide
		// screen the width becomes (int)(1080 × 0.8) = 864 px.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(optionsDialog.getWindow().getAttributes());
		layoutParams.width =
				(int) (getApplicationContext().getResources().getDisplayMetrics().widthPixels * 0.8);
		optionsDialog.getWindow().setAttributes(layoutParams);

		feedbackInput = optionsDialog.findViewById(R.id.complaintLayout);
		feedbackSubmitButton = optionsDialog.findViewById(R.id.sendComplaintBtn);
		// Lets the complaint field wrap to as many as five lines instead of one.
		Objects.requireNonNull(feedbackInput.getEditText()).setMaxLines(5);
		feedbackInput.getEditText().setSingleLine(false);



		uniId = getIntent().getStringExtra("uniId");
		uniName = getIntent().getStringExtra("uniName");
		className = getIntent().getStringExtra("className");
		subClassId = getIntent().getStringExtra("subClassId");
		subClassName = getIntent().getStringExtra("subClassName");
		yearName = getIntent().getStringExtra("yearName");
		// Missing extras are rendered as the text null, since string concatenation prints null
		// that way.
		Objects.requireNonNull(getSupportActionBar()).setTitle(subClassName+"/"+yearName);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		// Initialize the Mobile Ads SDK, the ad setup and also ads showing...
		MobileAdsSettingManager.getInstance().initialize(pdfOpenerClass.this, null);
		adView = findViewById(R.id.pdfAdView);
		AdRequest.Builder adRequest = new AdRequest.Builder();
		AdRequest request = new AdRequest(adRequest);
		adView.loadAd(request);

		firestore = FirebaseFirestore.getInstance();
		auth = FirebaseAuth.getInstance();

		// The same listener class serves three views, and each instance gets its own integer: 0, 1
		// and 2.
		shareImage.setOnClickListener(
				new PdfOpenerClickListener(this,0));

		actionLayout.setOnClickListener(
				new PdfOpenerClickListener(this, 1));

		feedbackSubmitButton.setOnClickListener(
				new PdfOpenerClickListener(this,2));



		// subClassName is not required here; if any of the five checked extras is missing, no
		// document is read and nothing loads.
		if(uniId != null && uniName!=null && className != null && subClassId !=null && yearName != null){
			firestore.collection("uniCollection")
					.document(uniId)
					.collection(className).document(subClassId)
					.collection(yearName).document("pdfList")
					.get(1).addOnCompleteListener(
							new TaskCompleteListener(this, 4));
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.pdf_menu, menu);

		MenuItem loadPdf = menu.findItem(R.id.menu_downloads);
		MenuItem loadModelPaper = menu.findItem(R.id.menu_save_copy);
		MenuItem loadUserPaper = menu.findItem(R.id.menu_complaint);

		// Each menu item gets a PdfOpenerMenuListener carrying its own integer: 0, 1 or 2.
		loadPdf.setOnMenuItemClickListener(new PdfOpenerMenuListener(this, 0));
		loadModelPaper.setOnMenuItemClickListener(new PdfOpenerMenuListener(this, 1));
		loadUserPaper.setOnMenuItemClickListener(new PdfOpenerMenuListener(this, 2));


		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home closes the activity, but the item is still passed to the superclass.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Records the path in the fileName field, resolves it with getFileStreamPath into the app's
	 * private files directory, hides the page controls and starts rendering into pdfView.
	 */
	public final void showPdf(String path, String requestFor, String idFile ){
		fileName = path;
		try {
			// This local File shadows the fileName field for the rest of the try block.
			File fileName = getFileStreamPath(path);
			pageSeekBar.setVisibility(View.GONE);
			pageNumberText.setVisibility(View.GONE);
			pdfView.setVisibility(View.VISIBLE);
			Configurator configurator = pdfView.fromFile(fileName);
			// The error callback gets the path, and the load-complete callback gets requestFor and
			// idFile, so both know which file they handle.
			configurator.onErrorListener = new PdfFileCallback(11, this, path);
			configurator.onLoadCompleteListener = new PdfRequestCallback(this, requestFor, idFile, 6);
			configurator.antialiasing = true;
			configurator.spacing = 0;
			// Pages are scaled to the view width and drawn with no gap between them.
			configurator.pageFitPolicy = FitPolicy.WIDTH;
			configurator.load();
		}catch (Exception e){
			// Any exception raised during setup or load start is printed and swallowed, so the
			// page controls stay hidden and no error reaches the caller.
			e.printStackTrace();
		}

	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
		// Turns off the exit transition animation.
		overridePendingTransition(0,0);
		// shutdownNow interrupts tasks still running on the executor once the screen is left.
		if(executor != null)
			executor.shutdownNow();


	}
}
