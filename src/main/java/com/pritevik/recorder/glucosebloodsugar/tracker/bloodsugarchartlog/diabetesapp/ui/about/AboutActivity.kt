/*
 * Shows the About screen: a toolbar titled with the about text and its right icon hidden, a
 * version label and a privacy policy link. The binding comes from ActivityAboutBinding::inflate
 * through BaseActivity; setupViews fills the views and setupListeners wires the clicks.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.about

import android.annotation.SuppressLint
import android.view.View
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.ViewUtils
import app.binding.ActivityAboutBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.policy.PolicyActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift.
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        binding.viewTop.tvToolBar.text = getText(R.string.about)
        // The version number is fixed here, giving the version text followed by " 1.0.4".
        binding.tvVersion.text = getString(R.string.version) + " 1.0.4"
    }

    override fun onBackPressed() {
        finishActivity()
    }

    override fun setupListeners() {
        // The toolbar back icon goes through onBackPressed, so both exits end in finishActivity.
        ViewUtils.setSafeClickListener(binding.viewTop.ivLeft) {
            onBackPressed()
        }

        ViewUtils.setSafeClickListener(binding.tvPrivacyPolicy) {
            // The click is logged before the policy screen opens.
            AnalyticsTracker.logEvent(this, "setting_policy_click")
            openActivity(PolicyActivity::class.java, null)
        }
    }
}
