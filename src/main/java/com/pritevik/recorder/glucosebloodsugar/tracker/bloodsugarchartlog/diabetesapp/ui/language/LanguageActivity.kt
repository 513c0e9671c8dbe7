/*
 * Shows the languages in a list whose adapter reports the tapped code; the toolbar's left button
 * leaves without any change.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language

import android.content.Intent
import android.view.View
import app.binding.LanguageBinding
import app.language.LanguageAdapter
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import utils.LanguageHelper
import utils.LanguageStore

/**
 * The language setting: the stored language is marked; choosing one stores and applies it, and
 * restarts the app's screens from main so their texts reload.
 */
class LanguageActivity : BaseActivity<LanguageBinding>(LanguageBinding::inflate) {

    override fun setupViews() {
        binding.viewTop.tvToolBar.text = getString(R.string.language)
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        // English is marked when no code has been stored yet.
        binding.rcvLang.adapter = LanguageAdapter(this, languageList(this, LanguageStore.getLanguageCode(this) ?: "en")) { code ->
            LanguageStore.setLanguageCode(this, code)
            LanguageHelper.applyLocale(this)
            // NEW_TASK with CLEAR_TASK drops every activity in the task and starts a fresh
            // MainActivity, so no screen keeps texts from the old locale.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    override fun setupListeners() {
        binding.viewTop.ivLeft.setSafeClickListener { finishActivity() }
    }
}
