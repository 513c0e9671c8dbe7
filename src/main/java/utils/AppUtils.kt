package utils

import android.content.Context

object AppUtils {
    /** Counts one more open of the app; the splash calls it once per launch. */
    fun initialize(context: Context) {
        Preferences.putInt(context, LanguageHelper.OPEN_COUNT, LanguageHelper.getOpenCount(context) + 1)
    }
}
