package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' native ad (no ad SDK is served); none is ever loaded. */
public class NativeAd {
}
