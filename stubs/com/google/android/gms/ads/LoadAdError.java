package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error (no ad SDK is served). */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // This gives only the code and message, where the SDK's error gives JSON text.
        return code + ": " + message;
    }
}
