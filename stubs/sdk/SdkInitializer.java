package sdk;

import android.content.Context;

/** Stand-in for the ad library, which no registry serves: no ad is ever loaded or shown. Initialising it starts nothing. */
public class SdkInitializer {
    public static void initialize(Context context) {
    }
}
