/*
 * Adds a value to a shared AtomicLong only when log settings exist, counting is enabled and the
 * counter is non-null; otherwise the call does nothing.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

import settings.LogSettings;
import settings.SettingsManager;

public class CounterUtils {

    public static void addToCounter(final AtomicLong counter, final int value) {
        final LogSettings logSettings = SettingsManager.getInstance().getLogSettings();
        if (logSettings != null && logSettings.isCounterEnabled() && counter != null) {
            counter.getAndAdd(value);
        }
    }
}
