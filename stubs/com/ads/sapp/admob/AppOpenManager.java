package com.ads.sapp.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import callback.FullScreenAdCallback;

/**
 * Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown.
 * Keeps which screens may show the resume ad; a splash ad request fails and goes on to the next
 * action.
 */
public class AppOpenManager {
    private static AppOpenManager instance;
    private final Set<Class<?>> disabledScreens = new HashSet<>();
    private boolean resumeEnabled = true;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    public void disableAppOpen(Class<?> screen) {
        disabledScreens.add(screen);
    }

    public void enableAppOpen(Class<?> screen) {
        disabledScreens.remove(screen);
    }

    public void enableAppResume() {
        resumeEnabled = true;
    }

    public void disableAppResume() {
        resumeEnabled = false;
    }

    public void releaseSplash() {
    }

    /** No splash ad is ever waiting, so there is nothing to show on resume. */
    public void resumeSplashAd(Activity activity, FullScreenAdCallback callback, int delayMillis) {
    }

    public void loadSplashOpenAd(Activity activity, List<String> ids, boolean showOnLoad, FullScreenAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            callback.onNextAction();
        });
    }
}
