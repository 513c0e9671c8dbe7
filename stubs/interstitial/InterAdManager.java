package interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import adsapp.AdsConfig;
import adsmodel.InterAdWrapper;
import errors.AdError;

/**
 * Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown.
 * Loads return no interstitial; the splash load and a show answer on the main looper.
 */
public class InterAdManager {
    private static InterAdManager instance;
    private AdsConfig config;

    public static synchronized InterAdManager getInstance() {
        if (instance == null) instance = new InterAdManager();
        return instance;
    }

    public void init(Application application, AdsConfig config, boolean testMode) {
        this.config = config;
    }

    public void loadSplashInterAd(Activity activity, List<String> ids, long timeout, long delay, InterAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdError(3, "No fill")));
    }

    public InterAdWrapper loadInterAd(Context context, List<String> ids) {
        return null;
    }

    public void showInterAd(Activity activity, InterAdWrapper ad, InterAdCallback callback, boolean reload) {
        new Handler(Looper.getMainLooper()).post(callback::onAdClosed);
    }
}
