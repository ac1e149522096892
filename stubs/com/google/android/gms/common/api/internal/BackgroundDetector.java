// Stand-in for Play services BackgroundDetector: tracks whether the app's activities are in the foreground and tells listeners on changes.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final BackgroundDetector instance = new BackgroundDetector();

    private final List<BackgroundStateChangeListener> listeners = new ArrayList<>();
    private boolean initialized;
    /**
     * Only onChanged reads this flag, while the Play services detector also exposes it through
     * isInBackground.
     */
    private volatile boolean inBackground;

    private BackgroundDetector() {
    }

    public static BackgroundDetector getInstance() {
        return instance;
    }

    /** Registers with the application once. */
    public static void initialize(Application application) {
        synchronized (instance) {
            if (!instance.initialized) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.initialized = true;
            }
        }
    }

    public void addListener(BackgroundStateChangeListener listener) {
        synchronized (instance) {
            listeners.add(listener);
        }
    }

    private void onChanged(boolean background) {
        List<BackgroundStateChangeListener> copy;
        synchronized (instance) {
            if (inBackground == background) {
                return;
            }
            inBackground = background;
            copy = new ArrayList<>(listeners);
        }
        for (BackgroundStateChangeListener listener : copy) {
            listener.onBackgroundStateChanged(background);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onChanged(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onChanged(false);
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            onChanged(true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }
}
