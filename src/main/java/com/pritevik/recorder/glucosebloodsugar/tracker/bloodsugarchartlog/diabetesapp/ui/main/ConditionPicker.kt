/*
 * Builds a plain list dialog from GlucoseRanges.conditions, with no confirm button.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main

import android.content.Context
import android.app.AlertDialog
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import reading.GlucoseRanges

/**
 * Lets the user pick one of the condition keys, shown by their names; calls [onChosen] with the key.
 */
fun showConditionPicker(context: Context, onChosen: (String) -> Unit) {
    val keys = GlucoseRanges.conditions
    // Labels are mapped in the keys' order, so the tapped index picks the matching key.
    AlertDialog.Builder(context)
        .setTitle(R.string.condition)
        .setItems(keys.map { GlucoseRanges.label(context, it) }.toTypedArray()) { _, which -> onChosen(keys[which]) }
        .show()
}
