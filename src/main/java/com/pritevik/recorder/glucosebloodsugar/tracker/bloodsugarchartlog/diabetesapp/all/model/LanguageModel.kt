/*
 * Holds a language's name, code and active flag; @Parcelize generates the Parcelable code.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageModel(var name: String, var code: String, var isActive: Boolean): Parcelable
