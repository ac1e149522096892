/*
 * Main screen: a toolbar, a start navigation drawer, a bottom navigation bar and a ViewPager2
 * holding a HomeFragment and then a PdfFileStore. onCreate wires the drawer toggle by hand and
 * sets the header login button from the auth state. It loads a cached profile image if one exists
 * and attaches click listeners. It links the bottom bar and the pager in both directions and shows
 * a one-time disclaimer. The activity is its own navigation item listener. updateMenuVisibility
 * matches the drawer items to the sign-in state, and it runs from onCreate and again on restart,
 * start, resume and pause. A sign-in or sign-out made on another screen therefore shows when the
 * user comes back.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import android.view.Gravity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;
import compat.DialogParams;
import compat.DrawerToggle;
import compat.ToggleDelegate;

import dialog.DialogBuilder;

import java.io.File;

import com.squareup.picasso.Picasso;
import app.listeners.CallbackDispatcher;
import app.papers.PdfFileStore;
import app.ui2.DismissDialogListener;
import app.ui2.ListFragmentAdapter;
import app.ui2.MainNewClickListener;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import pager.PageSyncCallback;

import ui2.HomeFragment;

public class MainNewActivity extends AppCompatActivity implements OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public HomeFragment homeFragment;
    public PdfFileStore paperFragment;
    public NavigationView navigationView;
    public FirebaseAuth auth;
    public ViewPager2 viewPager;
    public FloatingActionButton fab;
    public ImageButton searchButton;

    /**
     * Does nothing before onCreate has set navigationView. A non-null auth.getCurrentUser() shows
     * logout and notifications and hides login; otherwise the reverse.
     */
    public final void updateMenuVisibility() {
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (auth.getCurrentUser() != null) {
                menu.findItem(R.id.nav_login).setVisible(false);
                menu.findItem(R.id.nav_logout).setVisible(true);
                menu.findItem(R.id.nav_notifications).setVisible(true);
            } else {
                menu.findItem(R.id.nav_login).setVisible(true);
                menu.findItem(R.id.nav_logout).setVisible(false);
                menu.findItem(R.id.nav_notifications).setVisible(false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open start drawer. Only when none is open does the default back
        // handling run.
        View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        // A missing start drawer counts as closed.
        if (startDrawer != null ? DrawerLayout.isDrawerOpen(startDrawer) : false) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        searchButton = findViewById(R.id.search_icon);
        fab = findViewById(R.id.fab);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);

        viewPager = findViewById(R.id.view_pager);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");
        auth = FirebaseAuth.getInstance();
        // Raises the navigation view above its siblings in drawing order.
        navigationView.bringToFront();

        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);

        // Sync the toggle's indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        // On a normal start the drawer is closed, so the position is 0.0 and the open description
        // is used. An already open drawer gives 1.0 and the close description.
        View openDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        if (openDrawer != null ? DrawerLayout.isDrawerOpen(openDrawer) : false) {
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        View currentDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        int description = (currentDrawer != null ? DrawerLayout.isDrawerOpen(currentDrawer) : false)
                ? toggle.closeDrawerDescription : toggle.openDrawerDescription;
        // warnedNoIcon is set after the first warning, so this message is logged at most once per
        // toggle.
        boolean warned = toggle.warnedNoIcon;
        ToggleDelegate delegate = toggle.delegate;
        if (!warned && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedNoIcon = true;
        }
        delegate.setUpIndicator(toggle.homeIndicator, description);

        navigationView.setNavigationItemSelectedListener(this);

        // The header is taken as the first child of the presenter's header layout, so the header
        // view must already be inflated.
        View headerView = navigationView.presenter.headerLayout.getChildAt(0);
        Button loginButton = headerView.findViewById(R.id.login);
        // The button text is set only here. updateMenuVisibility does not touch it, so it keeps
        // this text until the activity is recreated.
        if (auth.getCurrentUser() != null) {
            loginButton.setText(R.string.Logout);
        } else {
            loginButton.setText(R.string.Login);
        }

        ImageView profileImageView = headerView.findViewById(R.id.profileImage);
        // If auth.getUid() gave "u1", this would be <cacheDir>/profile/u1.png. The image is only
        // loaded when that file already exists.
        File imageFile = new File(new File(getCacheDir(), "profile"), auth.getUid() + ".png");
        if (imageFile.exists()) {
            Picasso.with(this).load(imageFile).into(profileImageView);
        }

        loginButton.setOnClickListener(new MainNewClickListener(this,0));

        // Swiping is disabled, so pages change only through code, such as the bottom bar.
        viewPager.setUserInputEnabled(false);
        bottomNav.setBackground(null);
        // The item listener is attached further down, so this initial selection does not pass
        // through CallbackDispatcher.
        bottomNav.setSelectedItemId(R.id.home);
        bottomNav.setVisibility(View.VISIBLE);

        updateMenuVisibility();

        searchButton.setOnClickListener(new MainNewClickListener(this,1));
        fab.setOnClickListener(new MainNewClickListener(this,2));

        bottomNav.setOnItemSelectedListener(new CallbackDispatcher(this,26));
        // Pager page changes are fed back to the bottom bar, so the selected item follows the page
        // shown.
        viewPager.externalPageChangeCallbacks.callbacks.add(new PageSyncCallback(bottomNav,2));

        // The page index follows the order in which fragments are added: 0 is home and 1 is the
        // paper store.
        ListFragmentAdapter adapter = new ListFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        homeFragment = new HomeFragment();
        paperFragment = new PdfFileStore();
        adapter.fragments.add(homeFragment);
        adapter.fragments.add(paperFragment);
        viewPager.setAdapter(adapter);

        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // On first launch the flag is absent and reads as false, so the disclaimer is shown.
        if (!prefs.getBoolean("disclaimer_shown", false)) {
            DialogBuilder builder = new DialogBuilder(this);
            DialogParams params = builder.params;
            params.title = "Disclaimer";

            TextView messageView = new TextView(this);
            messageView.setText(R.string.disclaimer);
            // The padding values are raw pixels, not dp.
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(40, 20, 40, 20);
            // setTextSize(float) takes scaled pixels, so this is 16sp.
            messageView.setTextSize(16.0f);

            params.customView = messageView;
            DismissDialogListener dismissListener = new DismissDialogListener();
            params.positiveText = "OK";
            params.positiveListener = dismissListener;
            // Cannot be cancelled, so only the OK button closes the dialog.
            params.cancelable = false;
            builder.create().show();

            // The flag is saved right after show(), not when OK is pressed, so the disclaimer will
            // not appear again even if the app stops while it is open. apply() writes
            // asynchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("disclaimer_shown", true);
            editor.apply();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        updateMenuVisibility();
        Log.e("Restart", "Restart");
    }

    @Override
    public final void onStart() {
        super.onStart();
        updateMenuVisibility();
        Log.e("OnStart", "OnStart");
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateMenuVisibility();
        Log.e("Resume", "resume");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("Pause", "Pause");
        updateMenuVisibility();
    }

}
