/*
 * Sets up the process at start. onCreate starts the remote config fetch, initialises the ads SDK,
 * blocks app-open ads on the splash screen, resets the ad counter, starts Adjust and registers
 * this object for activity lifecycle callbacks. Those callbacks forward resume and pause to
 * Adjust. For the first activity created, they redirect to SplashActivity unless that activity is
 * already the splash. The firstLaunch flag is the only state kept between callbacks.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.ads.sapp.admob.AdManager;
import com.ads.sapp.admob.AppOpenManager;
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote;
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.splash.SplashActivity;
import com.google.android.gms.tasks.Task;

import adsapp.AdsApplication;

import interstitial.InterAdManager;

import sdk.SdkInitializer;

public class MyApplication extends AdsApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Stays true until a SplashActivity is created. If another activity comes first, it is
     * replaced by the splash, and the flag flips when the splash itself reaches onActivityCreated.
     */
    private boolean firstLaunch = true;

    /**
     * Runs when fetchAndActivate finishes. On failure, show_ump keeps its previous value, which is
     * true by default.
     */
    private static void applyRemoteConfig(Task task) {
        if (task.isSuccessful()) {
            ConstantRemote.show_ump = ConstantRemote.getRemoteConfigBoolean("show_ump");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConstantRemote.initRemoteConfig(MyApplication::applyRemoteConfig);
        SdkInitializer.initialize(getApplicationContext());
        AppOpenManager.getInstance().disableAppOpen(SplashActivity.class);
        AdManager.getInstance().setCounter(0);
        configureAdjust();
        registerActivityLifecycleCallbacks(this);
    }

    private void configureAdjust() {
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Verbose logging is combined with the production environment. Every setter runs before
        // Adjust.onCreate receives the config.
        config.setLogLevel(LogLevel.VERBOSE);
        config.setDefaultTracker("YOUR_ADJUST_APP_TOKEN");
        config.setSendInBackground(true);
        Adjust.onCreate(config);
        Adjust.setEnabled(true);
    }

    /**
     * adsConfig and testDevices are not declared in this class, so they come from AdsApplication.
     * InterAdManager is initialised with that config before ads and loading are switched on.
     */
    public void initAds() {
        adsConfig.setMediationType(0);
        adsConfig.setDebugMode(Boolean.TRUE);
        adsConfig.setResumeAdId(getString(R.string.resume));
        adsConfig.setTestDevices(testDevices);
        adsConfig.setAdNetworkType(1);
        InterAdManager.getInstance().init(this, adsConfig, false);
        AdManager.getInstance().setAdsEnabled(true);
        AdManager.getInstance().setLoadingEnabled(true);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // On the first activity of the process, always start from the splash screen
        if (firstLaunch && !activity.getClass().getName().equals(SplashActivity.class.getName())) {
            activity.startActivity(new Intent(activity, SplashActivity.class));
            activity.finishAffinity();
        } else {
            firstLaunch = false;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }
}
