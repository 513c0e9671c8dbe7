/*
 * Shows the privacy policy page in a WebView with JavaScript on, or a no-internet panel when there
 * is no connection at setup time; both the toolbar arrow and the back press close the screen
 * through finishActivity.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.policy

import android.annotation.SuppressLint
import android.view.View
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import app.binding.PolicyBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.ViewUtils

class PolicyActivity : BaseActivity<PolicyBinding>(
    PolicyBinding::inflate
) {

    /**
     * Loaded once in setupViews. The connectivity check runs after loadUrl, so the request starts
     * either way and only the visibility depends on the network.
     */
    private var policyUrl = "https://firebasestorage.googleapis.com/v0/b/policy-bucket.example/o/Privacy Policy .html?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding.viewTop.tvToolBar.text = getString(R.string.privacy_policy)
        binding.viewTop.ivRight.visibility = View.INVISIBLE

        // The SetJavaScriptEnabled lint warning for this line is suppressed by the annotation on
        // setupViews.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(policyUrl)

        if (IsNetWork.haveNetworkConnection(this)) {
            binding.webView.visibility = View.VISIBLE
            binding.lnNoInternet.visibility = View.GONE
        } else {
            binding.webView.visibility = View.GONE
            binding.lnNoInternet.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        finishActivity()
    }

    override fun setupListeners() {
        // Routing the arrow through onBackPressed gives both exits the same finishActivity call.
        ViewUtils.setSafeClickListener(binding.viewTop.ivLeft) {
            onBackPressed()
        }
    }
}
