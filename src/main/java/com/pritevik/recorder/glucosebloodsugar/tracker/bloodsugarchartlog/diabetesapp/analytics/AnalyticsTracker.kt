/*
 * Records named events, optionally with one key-value pair, only as debug-level Logcat lines.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics

import android.content.Context
import android.util.Log

/**
 * Writes each event, and its parameter, to Logcat under the tag "AnalyticsTracker".
 */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    @JvmStatic
    fun logEvent(context: Context, name: String) {
        Log.d(TAG, name)
    }

    @JvmStatic
    fun logEventWithParams(context: Context, name: String, key: String, value: String) {
        // For example, name language_start_save_click, key language and value de give the line
        // "language_start_save_click: language=de".
        Log.d(TAG, "$name: $key=$value")
    }
}
