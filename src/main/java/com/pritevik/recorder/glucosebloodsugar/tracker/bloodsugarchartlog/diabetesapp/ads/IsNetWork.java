/*
 * Answers whether the device has a connected active network and, for ad requests, whether consent
 * also permits ads.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import consent.ConsentManager;

public class IsNetWork {

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A connection, and consent that allows ads.
     */
    public static boolean haveNetworkConnectionUMP(Context context) {
        // Consent is queried only when a connection exists.
        return haveNetworkConnection(context) && ConsentManager.getInstance(context).canRequestAds();
    }
}
