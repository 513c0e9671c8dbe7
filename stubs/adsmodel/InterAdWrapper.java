package adsmodel;

/** Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown. A loaded interstitial; none is ever made. */
public class InterAdWrapper {
}
