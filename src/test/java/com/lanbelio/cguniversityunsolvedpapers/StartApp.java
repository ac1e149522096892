/*
 * Boots splashActivity, waits for the activity it starts, and builds that as MainNewActivity. It
 * prints the visible text of each screen and the visible drawer items to standard output.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its screens show (README: the start command). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static void print(View view, String indent) {
        // A hidden view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextViews that have text are printed, and each nesting level adds two spaces of
        // indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        System.out.println("== splashActivity");
        print(splash.getWindow().getDecorView(), "");
        Intent next = null;
        // Polls up to 50 × 100 ms, about 5 s, idling the main looper each time so the splash
        // screen's delayed start of the next screen can happen.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The captured intent, with its extras, is what starts the main screen.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + next.getComponent().getShortClassName());
        print(main.getWindow().getDecorView(), "");
        Menu drawer = main.navigationView.getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            if (drawer.getItem(i).isVisible()) System.out.println("drawer item: " + drawer.getItem(i).getTitle());
        }
    }
}
