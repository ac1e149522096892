package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Older upload sheet, superseded by MainBottomSheetActivity; nothing starts it. It holds what
 * BottomSheetOldClickListener reads: the signed-in user (null when signed out).
 */
public class BottomSheetActivityOld extends AppCompatActivity {
    public FirebaseUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
    }
}
