/*
 * Debounces click handlers on views; the top-level extension is the same call in receiver form.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base

import android.os.SystemClock
import android.view.View

object ViewUtils {
    /** Taps closer together than this on one view count once. */
    private const val MIN_CLICK_INTERVAL = 500L

    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Unit) {
        // Starts one interval back so the first tap always passes. With taps at 1000, 1300 and
        // 1600 ms, the action runs at 1000 and 1600, because 1300 is only 300 ms after the last
        // accepted tap.
        var lastClick = -MIN_CLICK_INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= MIN_CLICK_INTERVAL) {
                lastClick = now
                action()
            }
        }
    }
}

fun View.setSafeClickListener(action: () -> Unit) = ViewUtils.setSafeClickListener(this, action)
