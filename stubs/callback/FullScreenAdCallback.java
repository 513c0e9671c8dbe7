package callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown. */
public class FullScreenAdCallback {
    public void onNextAction() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onNativeAdLoaded(NativeAd ad) {
    }
}
