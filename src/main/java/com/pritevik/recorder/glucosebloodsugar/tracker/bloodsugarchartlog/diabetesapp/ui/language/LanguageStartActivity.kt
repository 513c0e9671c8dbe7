/*
 * Runs the first-run language step. It marks a language and tracks the user's pick in selectedCode
 * through the adapter's callback. On the check mark it saves and applies that pick, opens the next
 * screen and finishes, so back does not return here.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language

import android.view.View
import app.binding.LanguageStartBinding
import app.language.LanguageSelectAdapter
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.intro.IntroActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.permission.PermissionActivity
import utils.LanguageHelper
import utils.LanguageStore
import utils.PermissionChecker
import java.util.Locale

/**
 * The first-run language choice: the stored language, or else the device's, is marked; the
 * check mark stores and applies the choice and goes on as the splash would.
 */
class LanguageStartActivity : BaseActivity<LanguageStartBinding>(LanguageStartBinding::inflate) {
    /**
     * Stays "en" when neither the stored code nor the device language is among the eight offered,
     * since then no item is active.
     */
    private var selectedCode = "en"

    override fun setupViews() {
        AnalyticsTracker.logEvent(this, "language_start_view")
        binding.frAdsMain.visibility = View.GONE
        val languages = languageList(this, LanguageStore.getLanguageCode(this) ?: Locale.getDefault().language)
        languages.firstOrNull { it.isActive }?.let { selectedCode = it.code }
        binding.rcvLangStart.adapter = LanguageSelectAdapter(this, languages) { selectedCode = it }
    }

    override fun setupListeners() {
        binding.ivCheck.setSafeClickListener {
            AnalyticsTracker.logEventWithParams(this, "language_start_save_click", "language", selectedCode)
            LanguageStore.setLanguageCode(this, selectedCode)
            LanguageHelper.applyLocale(this)
            // The first matching case wins. With show_intro set, the intro comes next even when
            // permissions are missing. Otherwise missing permissions, or an open count listed in
            // show_permission, lead to the permission screen, and only then does main follow.
            val next = when {
                ConstantRemote.show_intro -> IntroActivity::class.java
                !PermissionChecker.hasPermissions(this) -> PermissionActivity::class.java
                ConstantRemote.show_permission.contains(LanguageHelper.getOpenCount(this).toString()) -> PermissionActivity::class.java
                else -> MainActivity::class.java
            }
            openActivity(next, null)
            finish()
        }
    }
}
