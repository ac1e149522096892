/*
 * Robolectric test that the privacy policy screen loads its page in a WebView with JavaScript
 * enabled and pads its root view by the system bar insets.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void showsPolicyPageAndPadsForSystemBars() {
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("https://policy-site.example/p/privacy-policy.html", shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());

        View root = screen.findViewById(R.id.main);
        // Insets of left 1, top 24, right 3 and bottom 48 become the root's padding on the
        // matching sides.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 24, 3, 48)).build());
        assertEquals(24, root.getPaddingTop());
        assertEquals(48, root.getPaddingBottom());
        assertEquals(1, root.getPaddingLeft());
    }
}
