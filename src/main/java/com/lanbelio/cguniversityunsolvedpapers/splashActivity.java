/*
 * Shows an animated logo and title, checks for an in-app update and starts a background task on a
 * new thread. The update manager comes from a component created once and shared in a static
 * holder. Update info is requested in onCreate and again on each onResume, with a
 * SplashResolutionListener given integer 0 or 1. A result for request code 123 other than OK logs
 * the failure, shows a toast and closes the splash.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import app.tasks.SplashBackgroundTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.pdfviewer.SplashResolutionListener;
import app.update.AppUpdateManager;
import app.update.UpdateComponent;
import app.update.UpdateComponentHolder;
import app.update.UpdateContextModule;

public class splashActivity extends AppCompatActivity {

	public ImageView logoImage;

	public Animation logoAnimation;
	public Animation titleAnimation;
	public TextView splashText;

	/**
	 * Set in onCreate, which always runs before onResume uses it.
	 */
	public AppUpdateManager updateManager;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);


//			Animation setup
		logoAnimation = AnimationUtils.loadAnimation(this,2130771992);
		titleAnimation = AnimationUtils.loadAnimation(this,2130772019);
		logoImage = findViewById(R.id.splashLogo);
		splashText = findViewById(R.id.splashText);
		logoImage.setAnimation(logoAnimation);
		splashText.setAnimation(titleAnimation);



//		1st Request for a InAppUpdate manager
		UpdateComponent managerHolder;
		// Create the shared instance only once
		synchronized (UpdateComponentHolder.class) {
			if (UpdateComponentHolder.component == null) {
				Context applicationContext = getApplicationContext();
				// Falls back to this activity if no application context is available.
				UpdateContextModule manager = new UpdateContextModule(applicationContext == null ? this : applicationContext, false);
				UpdateComponentHolder.component = new UpdateComponent(manager);
			}
			managerHolder = UpdateComponentHolder.component;
		}
		updateManager = managerHolder.managerProvider.get();
		updateManager.getAppUpdateInfo().addOnSuccessListener(new
				SplashResolutionListener(this,0));


		// A plain thread that is not tied to the activity lifecycle; it gets this activity and the
		// integer 26.
		new Thread(new SplashBackgroundTask(splashActivity.this,26)).start();




	}

	@Override
	public final void onResume(){
		super.onResume();

		// Asking again on each resume rechecks update state after the user comes back to the
		// screen.
		updateManager.getAppUpdateInfo().addOnSuccessListener(new
				SplashResolutionListener(this,1));


	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 123 is handled; a cancelled or failed update closes the splash, while
		// RESULT_OK continues normally.
		if (requestCode == 123 && resultCode != RESULT_OK) {
			Log.e("MainActivity", "Update flow failed with code: " + resultCode);
			Toast.makeText(this, "Update Failed", Toast.LENGTH_SHORT).show();
			finish();
		}

	}
}
