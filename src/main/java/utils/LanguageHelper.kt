package utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LanguageHelper {
    const val EMAIL = "feedback@bloodsugarlog.example"
    const val APP_NAME = "Blood Sugar Log"
    const val OPEN_COUNT = "OPEN_COUNT"
    private const val RATED = "RATED"

    /**
     * Applies the stored language to this context's resources; with none stored the device's
     * language stays.
     */
    fun applyLocale(context: Context) {
        val code = LanguageStore.getLanguageCode(context) ?: return
        val locale = Locale(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** How many times the app has been opened; 1 on the first open. */
    fun getOpenCount(context: Context) = Preferences.getInt(context, OPEN_COUNT, 0)

    fun markRated(context: Context) = Preferences.putBoolean(context, RATED, true)

    fun isRated(context: Context) = Preferences.getBoolean(context, RATED, false)
}
