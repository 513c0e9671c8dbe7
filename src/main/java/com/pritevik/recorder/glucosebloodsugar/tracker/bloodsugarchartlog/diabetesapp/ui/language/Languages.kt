package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language

import android.content.Context
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model.LanguageModel

/** The eight languages offered, [activeCode]'s marked. */
fun languageList(context: Context, activeCode: String?): ArrayList<LanguageModel> = arrayListOf(
    "en" to R.string.english, "de" to R.string.german, "es" to R.string.spanish, "fr" to R.string.french,
    "hi" to R.string.hindi, "in" to R.string.indonesia, "pt" to R.string.portuguese, "zh" to R.string.china
).mapTo(ArrayList()) { (code, name) -> LanguageModel(context.getString(name), code, code == activeCode) }
