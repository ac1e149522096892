/*
 * Shows the privacy policy page in a WebView under a toolbar with an up arrow. Before the layout
 * is inflated, onCreate makes the window draw edge to edge: it builds a transparent status bar
 * style and a scrimmed navigation bar style, reads dark mode from the decor view's resources, and
 * hands everything to the implementation picked for the running API level. Window insets on the
 * root view then go to an InsetsListener, and the up arrow just finishes the activity.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewCompat;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeImpl;

import app.insets.InsetsListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge: build the bar styles and apply them for the running API level
        Function1 detectDarkMode = SystemBarStyle.DEFAULT_DETECT_DARK_MODE;
        // Both scrim colours are 0, so the status bar stays fully transparent in light and in dark
        // mode.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detectDarkMode);
        int darkScrim = EdgeToEdge.DefaultDarkScrim;
        int lightScrim = EdgeToEdge.DefaultLightScrim;
        // The navigation bar instead keeps the default light and dark scrims, so its content is
        // covered by a tinted scrim.
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Both flags come from the same decor view resources through the same detector, so they
        // always hold the same value.
        boolean statusBarIsDark = (Boolean) detectDarkMode.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarIsDark = (Boolean) detectDarkMode.invoke(navigationResources);
        int sdkInt = Build.VERSION.SDK_INT;
        // The thresholds are 29 and 26: API 29 and up uses EdgeToEdgeApi29, 26 to 28 uses
        // EdgeToEdgeApi26, and anything older uses EdgeToEdgeApi23.
        EdgeToEdgeImpl edgeToEdge = sdkInt >= 29 ? new EdgeToEdgeApi29() : sdkInt >= 26 ? new EdgeToEdgeApi26() : new EdgeToEdgeApi23();
        Window window = getWindow();
        // The window is configured before setContentView inflates the layout.
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        setContentView(R.layout.activity_privacy_policy);

        setSupportActionBar(findViewById(R.id.privacyToolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // Throws NullPointerException at once if the toolbar did not become the action bar,
        // instead of failing later on the up-arrow call.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.privacyWebView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://policy-site.example/p/privacy-policy.html");

        {
            View findViewById = findViewById(R.id.main);
            InsetsListener insetsListener = new InsetsListener(10);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        }

    }


    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        // Returning true reports the up navigation as handled once the activity is closed.
        return true;
    }
}
