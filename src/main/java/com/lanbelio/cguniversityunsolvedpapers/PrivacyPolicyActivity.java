package com.lanbelio.cguniversityunsolvedpapers;

import kotlin.jvm.functions.Function1;

import Q.J_2;
import Q.W_2;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.C_2;
import androidx.activity.D_2;
import androidx.activity.m_2;
import androidx.activity.n_2;
import androidx.activity.o_2;
import androidx.activity.p;
import androidx.activity.q_2;
import androidx.appcompat.widget.Toolbar;

import app.insets.InsetsListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;
import java.util.WeakHashMap;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge: build the bar styles and apply them for the running API level
        int defaultLightScrim = m_2.a;
        Function1 detectDarkMode = C_2.a;
        D_2 statusBarStyle = new D_2(0, 0, detectDarkMode);
        int darkScrim = m_2.b;
        int lightScrim = m_2.a;
        D_2 navigationBarStyle = new D_2(lightScrim, darkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Both dark-mode flags come from the decor view's resources before the layout is inflated,
        // so the bar styles are fixed before any content is drawn.
        boolean statusBarIsDark = (Boolean) detectDarkMode.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarIsDark = (Boolean) detectDarkMode.invoke(navigationResources);
        int sdkInt = Build.VERSION.SDK_INT;
        // The thresholds are 29 and 26: API 29 and up uses p, 26 to 28 uses o_2, and anything
        // older uses n_2.
        q_2 edgeToEdge = sdkInt >= 29 ? new p() : sdkInt >= 26 ? new o_2() : new n_2();
        Window window = getWindow();
        edgeToEdge.a(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        // The content is inflated only after the window has been switched to its edge-to-edge bar
        // styles.
        setContentView(2131558444);

        setSupportActionBar((Toolbar) findViewById(2131362380));
        ActionBar supportActionBar = getSupportActionBar();
        // Fails fast with a NullPointerException if the toolbar did not become the action bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.m(true);

        webView = findViewById(2131362379);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://policy-site.example/p/privacy-policy.html");

        {
            View findViewById = findViewById(2131362192);
            InsetsListener insetsListener = new InsetsListener(10);
            WeakHashMap viewCompatState = W_2.a;
            J_2.u(findViewById, insetsListener);
        }

    }


    /**
     * Up closes this screen; returning true marks the event as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
