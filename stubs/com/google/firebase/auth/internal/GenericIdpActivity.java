// Stand-in for Firebase Auth GenericIdpActivity (only its static counter `c` is read).
package com.google.firebase.auth.internal;

import android.app.Activity;

public class GenericIdpActivity extends Activity {
    public static int c;
}
