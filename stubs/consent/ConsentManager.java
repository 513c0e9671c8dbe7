package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent (UMP) form, which no registry serves. There is no form here, so nobody
 * consents: requestConsent answers not accepted, unless recordConsent stored an answer (tests do).
 */
public class ConsentManager {
    public interface ConsentListener {
        void onConsentResult(boolean accepted);
    }

    private static ConsentManager instance;
    private final Context context;
    private boolean testMode;

    private ConsentManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    /** Stores the answer a consent form would have given. */
    public static void recordConsent(Context context, boolean given) {
        store(context).edit().putBoolean("given", given).apply();
    }

    public static boolean isConsentGiven(Context context) {
        return store(context).getBoolean("given", false);
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void requestConsent(Activity activity, ConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentResult(isConsentGiven(context)));
    }

    public boolean canRequestAds() {
        return isConsentGiven(context);
    }
}
