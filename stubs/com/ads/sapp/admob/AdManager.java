package com.ads.sapp.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import callback.FullScreenAdCallback;

/**
 * Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown.
 * A native ad request answers on the main looper as a failed load does.
 */
public class AdManager {
    private static AdManager instance;
    private int counter;
    private boolean adsEnabled;
    private boolean loadingEnabled;

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    /** No banner is served, so the banner slot stays empty. */
    public void loadBanner(Activity activity, List<String> ids) {
    }

    public void requestNativeAd(Context context, List<String> ids, FullScreenAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill")));
    }

    public void showNativeAd(NativeAd ad, NativeAdView view) {
    }
}
