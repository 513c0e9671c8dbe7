/*
 * Keeps ad and screen switches as static fields with built-in defaults. It wraps Firebase Remote
 * Config to fetch values and read them either as a boolean or as a list split from a string.
 * initRemoteConfig must run first. Values read through the getters reflect the in-app defaults or
 * the last activated values until its delayed fetch completes and calls the listener.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads;

import android.os.Handler;

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * @noinspection UnusedReturnValue, SameParameterValue
 */
public class ConstantRemote {

    public static boolean open_splash = true;
    public static boolean resume = true;
    public static boolean native_language = true;
    /**
     * Holds one element, the whole string "1,2,3", whereas getRemoteConfigString would split such
     * a value into three elements.
     */
    public static ArrayList<String> show_language = new ArrayList<>(Collections.singletonList("1,2,3"));
    public static boolean banner = true;
    public static boolean native_intro = true;
    public static boolean show_intro = false;
    public static boolean inter_permission = true;
    public static boolean native_permission = true;
    public static ArrayList<String> show_permission = new ArrayList<>(Collections.singletonList("1,2,3"));
    public static boolean inter_all_result = true;
    public static boolean native_all_history = true;
    public static boolean native_all_result = true;
    public static boolean native_all_tracker = false;
    public static boolean native_all_export = true;
    public static boolean inter_all_information = true;
    public static ArrayList<String> inter_all_new_record = new ArrayList<>(Collections.singletonList("1,2,3"));
    /**
     * Two elements, matching what getRemoteConfigOpenSplash returns for a value like "30_70".
     */
    public static ArrayList<String> rate_aoa_inter_splash = new ArrayList<>(Arrays.asList("30","70"));
    public static boolean show_ump = true;
    public static int countInterAllNewRecord = 0;
    public static boolean inter_intro = false;
    public static boolean inter_splash = true;
    public static boolean show_inter_all = true;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one, such as the main thread in Application.onCreate.
     */
    public static void initRemoteConfig(OnCompleteListener task) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.ensureInitialized();
        // With a 3600 second minimum interval, a fetch within an hour of the last successful one
        // reuses cached values.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        // Apply settings and defaults, then fetch, after a short delay
        new Handler().postDelayed(() -> {
            config.setConfigSettingsAsync(remoteConfigSettings);
            config.setDefaultsAsync(R.xml.remote_config_defaults);
            // The settings and defaults calls return tasks that are not awaited before the fetch
            // starts.
            config.fetchAndActivate().addOnCompleteListener(task);
        }, 2000);
    }


    public static boolean getRemoteConfigBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }


    public static ArrayList<String> getRemoteConfigOpenSplash(String key) {
        String[] keyArr = FirebaseRemoteConfig.getInstance().getString(key).split("_");
        return new ArrayList<String>(Arrays.asList(keyArr));
    }

    public static ArrayList<String> getRemoteConfigString(String key) {
        String[] keyArr = FirebaseRemoteConfig.getInstance().getString(key).split(",");
        return new ArrayList<String>(Arrays.asList(keyArr));
    }

}
