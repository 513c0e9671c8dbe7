package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (Firebase is not served here, and there is no config
 * server). Values are the defaults read from the XML defaults map; a fetch fails, unless
 * setServerValues gave it values (tests do), which it then activates over the defaults.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> serverValues;
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The values the next fetch receives; null means the server cannot be reached. */
    public void setServerValues(Map<String, String> values) {
        serverValues = values == null ? null : new HashMap<>(values);
    }

    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Settings are only stored, so the minimum fetch interval never throttles fetchAndActivate
        // as it does in Firebase.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults map: entries of key and value under defaultsMap. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        try (XmlResourceParser parser = applicationContext().getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    defaults.put(key, value == null ? "" : value);
                    key = value = null;
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        if (serverValues == null) {
            return Tasks.forException(new IllegalStateException("The config server cannot be reached"));
        }
        // Merges over earlier fetched values and answers true even if nothing changed, while
        // Firebase replaces the active set and answers false when the fetched values were already
        // active.
        active.putAll(serverValues);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    /** "true", "1", "yes", "y" and "on" are true, as in Firebase. */
    public boolean getBoolean(String key) {
        // Unlike Firebase, which also takes "t" as true, "t" gives false here.
        return getString(key).toLowerCase().matches("true|1|yes|y|on");
    }

    private static Context applicationContext() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
