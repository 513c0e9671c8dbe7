package utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, all in one SharedPreferences file.
 */
object Preferences {
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getInt(context: Context, key: String, defaultValue: Int) = prefs(context).getInt(key, defaultValue)

    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    fun getBoolean(context: Context, key: String, defaultValue: Boolean) = prefs(context).getBoolean(key, defaultValue)

    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
}
