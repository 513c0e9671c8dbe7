/*
 * Static helpers that send debug, info, warn and error messages to Android's Log, but only when
 * the shared LogSettings exist and logging is enabled. Each builds its tag as the configured tag
 * plus "-log", and the three WithTag variants append an extra suffix. Each method catches any
 * Exception, so an exception thrown while logging never reaches the caller.
 */
package app.util;

import android.util.Log;

import settings.LogSettings;
import settings.SettingsManager;

public class LogUtils {

    public static void debug(final String message) {
        try {
            // Settings are read on every call, so a change to logging takes effect for the next
            // message.
            final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
            if (logSettings != null && logSettings.isLogEnabled()) {
                final String tag = logSettings.getLogTag();
                // A null tag is replaced by an empty string, so the tag becomes "-log" rather than
                // "null-log"; with tag "app" it is "app-log".
                Log.d((tag == null ? "" : tag) + "-log", message);
            }
        } catch (final Exception e) {
            // Any Exception from the settings lookup or from Log is printed and swallowed, so
            // callers need not guard their log calls.
            e.printStackTrace();
        }
    }

    public static void debugWithTag(final String extraTag, final String message) {
        try {
            final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
            if (logSettings != null && logSettings.isLogEnabled()) {
                final String tag = logSettings.getLogTag();
                // The extra tag is appended directly: tag "app" and extraTag "Net" give
                // "app-logNet". A null extraTag yields "app-lognull" through string concatenation.
                Log.d((tag == null ? "" : tag) + "-log" + extraTag, message);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(final String message) {
        try {
            final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
            if (logSettings != null && logSettings.isLogEnabled()) {
                final String tag = logSettings.getLogTag();
                // Error output goes through Log.e, yet it is still suppressed when logging is
                // disabled, like every other level here.
                Log.e((tag == null ? "" : tag) + "-log", message);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void infoWithTag(final String extraTag, final String message) {
        try {
            final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
            if (logSettings != null && logSettings.isLogEnabled()) {
                final String tag = logSettings.getLogTag();
                Log.i((tag == null ? "" : tag) + "-log" + extraTag, message);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(final String message) {
        try {
            final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
            if (logSettings != null && logSettings.isLogEnabled()) {
                final String tag = logSettings.getLogTag();
                Log.i((tag == null ? "" : tag) + "-log", message);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void warnWithTag(final String extraTag, final String message) {
        try {
            final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
            if (logSettings != null && logSettings.isLogEnabled()) {
                final String tag = logSettings.getLogTag();
                Log.w((tag == null ? "" : tag) + "-log" + extraTag, message);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(final String message) {
        try {
            final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
            if (logSettings != null && logSettings.isLogEnabled()) {
                final String tag = logSettings.getLogTag();
                Log.w((tag == null ? "" : tag) + "-log", message);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
