package adsapp;

import java.util.List;

/** Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown. The settings handed to InterAdManager.init. */
public class AdsConfig {
    private int mediationType;
    private Boolean debugMode;
    private String resumeAdId;
    private List<String> testDevices;
    private int adNetworkType;

    public void setMediationType(int mediationType) {
        this.mediationType = mediationType;
    }

    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setResumeAdId(String resumeAdId) {
        this.resumeAdId = resumeAdId;
    }

    public void setTestDevices(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public void setAdNetworkType(int adNetworkType) {
        this.adNetworkType = adNetworkType;
    }
}
