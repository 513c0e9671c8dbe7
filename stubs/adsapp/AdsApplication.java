package adsapp;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown. The Application base that holds the ad settings. */
public class AdsApplication extends Application {
    protected final AdsConfig adsConfig = new AdsConfig();
    protected final List<String> testDevices = new ArrayList<>();
}
