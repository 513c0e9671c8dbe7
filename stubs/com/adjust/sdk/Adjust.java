package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK (not served here): records its config and whether a session is
 * running between resume and pause; sends nothing.
 */
public class Adjust {
    private static AdjustConfig config;
    private static boolean enabled;
    private static boolean resumed;

    /**
     * The Adjust SDK ignores a null config and any call after the first; this stub keeps whatever
     * comes last.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
