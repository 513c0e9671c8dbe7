package utils

import android.content.Context

object LanguageStore {
    private const val KEY = "LANGUAGE_CODE"

    /** The chosen language's code, or null before any choice. */
    fun getLanguageCode(context: Context): String? = Preferences.prefs(context).getString(KEY, null)

    fun setLanguageCode(context: Context, code: String) = Preferences.prefs(context).edit().putString(KEY, code).apply()
}
