package com.lanbelio.cguniversityunsolvedpapers;

import app.tasks.SplashBackgroundTask;

import E3.b_2;
import E3.e_2;
import E3.f_2;

import Z4.c_2;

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

public class splashActivity extends AppCompatActivity {

	public ImageView logoImage;

	public Animation logoAnimation;
	public Animation titleAnimation;
	public TextView splashText;

	public e_2 updateManager;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558452);


//			Animation setup
		logoAnimation = AnimationUtils.loadAnimation(this,2130771992);
		titleAnimation = AnimationUtils.loadAnimation(this,2130772019);
		logoImage = findViewById(2131362489);
		splashText = findViewById(2131362619);
		logoImage.setAnimation(logoAnimation);
		splashText.setAnimation(titleAnimation);



//		1st Request for a InAppUpdate manager
		c_2 managerHolder;
		// Create the shared instance only once
		synchronized (b_2.class) {
			if (b_2.a_2 == null) {
				Context applicationContext = getApplicationContext();
				// The activity is used as the context only when no application context is
				// available.
				f_2 manager = new f_2(applicationContext == null ? this : applicationContext, false);
				b_2.a_2 = new c_2(manager);
			}
			managerHolder = b_2.a_2;
		}
		updateManager = (e_2) ((F3.c_2) managerHolder.b).zza();
		// The first check registers with index 0. onResume registers again with index 1, so each
		// resume triggers its own callback.
		updateManager.a().addOnSuccessListener(new
				SplashResolutionListener(this,0));


		// This work runs on a new thread so it does not block the splash animation.
		new Thread(new SplashBackgroundTask(splashActivity.this,26)).start();




	}

	@Override
	public final void onResume(){
		super.onResume();

		updateManager.a().addOnSuccessListener(new
				SplashResolutionListener(this,1));


	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 123 is handled. Any result other than RESULT_OK, including
		// cancellation, shows a toast and closes the splash screen.
		if (requestCode == 123 && resultCode != RESULT_OK) {
			Log.e("MainActivity", "Update flow failed with code: " + resultCode);
			Toast.makeText(this, "Update Failed", Toast.LENGTH_SHORT).show();
			finish();
		}

	}
}
