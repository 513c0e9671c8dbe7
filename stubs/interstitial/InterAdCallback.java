package interstitial;

import errors.AdError;

/** Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown. */
public class InterAdCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }
}
