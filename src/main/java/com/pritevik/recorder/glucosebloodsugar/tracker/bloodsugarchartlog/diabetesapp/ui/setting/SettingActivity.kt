/*
 * Shows the settings screen: setupViews fills the banner, toolbar, language label, rate button and
 * unit label from stored values, and setupListeners wires each row to a dialog, a share or mail
 * chooser, or another screen. The unit choice lives in mmolUnit, is written to Preferences under
 * "UNIT" when picked, and reaches tvUnit once the picker closes. The rate dialog offers an e-mail
 * review or the Play in-app review flow, and each of these that succeeds calls
 * LanguageHelper.markRated and hides the rate button. Before handing off to another app the code
 * calls AppOpenManager.disableAppOpen for this class, and onResume sets it again from
 * ConstantRemote.resume.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.ViewUtils
import com.ads.sapp.admob.AdManager
import com.ads.sapp.admob.AppOpenManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.about.AboutActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.exportfile.ExportFileActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language.LanguageActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.binding.ActivitySettingBinding
import ratedialog.RateDialog
import targetdialog.SugarTargetDialog
import app.dialog.UnitPickerDialog
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import utils.LanguageHelper
import utils.LanguageStore
import utils.Preferences

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {
    private lateinit var reviewManager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo
    /**
     * Set in showRateDialog before the dialog is shown, so the callbacks' non-null assertions rely
     * on that assignment having run before any button is pressed.
     */
    private var rateDialog: RateDialog? = null
    /**
     * True means mmol/L and false mg/dL, as both setupViews and the unit picker's dismiss listener
     * read it when labelling tvUnit.
     */
    private var mmolUnit = true

    /**
     * Opens a chooser of mail apps with a mailto URI addressed to LanguageHelper.EMAIL, with
     * subject and body filled from APP_NAME; if no app accepts the intent, a short toast is shown
     * instead.
     */
    private fun sendFeedbackEmail() {
        AnalyticsTracker.logEvent(this, "setting_feedback_click")
        AppOpenManager.getInstance().disableAppOpen(SettingActivity::class.java)
        // trimIndent removes the shared indent and the blank first and last lines, so the line
        // breaks between the parts stay inside the URI text.
        val uriText = """
                 mailto:${LanguageHelper.EMAIL}?subject=Feedback for ${LanguageHelper.APP_NAME}
                 &body=${LanguageHelper.APP_NAME}
                 Feedback: 
                 """.trimIndent()
        val uri = Uri.parse(uriText)

        // ACTION_SENDTO with a mailto data URI limits the chooser to apps that handle e-mail
        // addresses.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri

        try {
            AppOpenManager.getInstance().disableAppOpen(SettingActivity::class.java)
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.Send_Email)
                )
            )
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.There_is_no),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a new RateDialog on each call and keeps it in rateDialog, so the three callbacks
     * (e-mail review, in-app review, cancel) can dismiss it and read its rating.
     */
    private fun showRateDialog() {
        AnalyticsTracker.logEvent(this, "setting_rate_click")

        // Callbacks: review by e-mail, in-app review, cancel
        rateDialog = RateDialog(
            this,
            true,
            {
                rateDialog!!.dismiss()

                // The body carries rateDialog.rating, read after dismiss from the same instance; a
                // rating of 4 gives a "Rate : 4" line.
                val uriText = """
                 mailto:${LanguageHelper.EMAIL}?subject=Review for ${LanguageHelper.APP_NAME}&body=${LanguageHelper.APP_NAME}
                 Rate : ${rateDialog!!.rating}
                 Content: 
                 """.trimIndent()

                val uri = Uri.parse(uriText)

                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = uri

                try {
                    AppOpenManager.getInstance().disableAppOpen(SettingActivity::class.java)
                    // The button is hidden before the chooser starts, but markRated runs only if
                    // startActivity did not throw, so a device with no mail app leaves the rated
                    // flag unset while the button stays hidden for this visit.
                    binding.btnRateUs.visibility = View.GONE
                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.Send_Email)
                        )
                    )
                    LanguageHelper.markRated(this)

                } catch (_: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        getString(R.string.There_is_no),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            {
                // Asks Play for a ReviewInfo asynchronously; the listener runs later, when the
                // request completes.
                reviewManager = ReviewManagerFactory.create(this)
                val requestReviewFlow = reviewManager.requestReviewFlow()
                requestReviewFlow.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // launchReviewFlow needs the ReviewInfo from a successful request; only
                        // its success listener marks the app rated, dismisses the dialog and hides
                        // the button.
                        reviewInfo = task.result!!
                        val flow =
                            reviewManager.launchReviewFlow(this, reviewInfo)
                        flow.addOnSuccessListener {
                            LanguageHelper.markRated(this)
                            rateDialog!!.dismiss()
                            binding.btnRateUs.visibility = View.GONE
                        }
                    } else {
                        // A failed request just closes the dialog; nothing is marked rated.
                        rateDialog!!.dismiss()
                    }
                }
            },
            {
                rateDialog!!.dismiss()
            }
        )
        // show can throw BadTokenException when the window token is no longer valid, such as while
        // the activity is finishing; catching it keeps the tap from crashing the screen.
        try {
            rateDialog!!.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Shares plain text holding a store link built from packageName, with the app name as subject,
     * through a system chooser.
     */
    private fun shareApp() {
        AnalyticsTracker.logEvent(this, "setting_share_click")
        AppOpenManager.getInstance().disableAppOpen(SettingActivity::class.java)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val shareBody = "Download application :https://play.google.com/store/apps/details?id=" + packageName
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(intent, "Share with"))
    }

    /**
     * The screen keeps no state for this dialog and refreshes nothing after it closes.
     */
    private fun showSugarTargetDialog() {
        AnalyticsTracker.logEvent(this, "setting_sugar_target_range")

        SugarTargetDialog(this, false).show()
    }

    /**
     * The callback stores the pick in mmolUnit and Preferences at once, while the label and
     * analytics event wait for dismiss, so they show the last pick, or the old value if the dialog
     * closes without one.
     */
    private fun showUnitDialog() {
        UnitPickerDialog(this, false) {
            mmolUnit = it
            Preferences.putBoolean(this, "UNIT", mmolUnit)
        }.apply {
            show()
            // Inside apply, this is the dialog, so the activity is named as this@SettingActivity
            // for the analytics call.
            setOnDismissListener {
                if (mmolUnit) {
                    binding.tvUnit.text = getString(R.string.mmol_l)
                } else {
                    binding.tvUnit.text = getString(R.string.mg_dL)
                }
                AnalyticsTracker.logEventWithParams(
                    this@SettingActivity,
                    "setting_sugar_unit",
                    "",
                    binding.tvUnit.text.toString()
                )
            }
        }


    }

    override fun setupViews() {
        AnalyticsTracker.logEvent(this, "setting_view")

        // The banner is shown only with a network connection, a non-empty banner id list and
        // ConstantRemote.banner set; every other case hides its container.
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.listIDAdsBanner.size > 0 && ConstantRemote.banner) {
                AdManager.getInstance().loadBanner(this, ConstantIdAds.listIDAdsBanner)
                binding.rlBanner.visibility = View.VISIBLE
            } else {
                binding.rlBanner.visibility = View.GONE
            }
        } else {
            binding.rlBanner.visibility = View.GONE
        }

        binding.viewTop.ivRight.visibility = View.INVISIBLE
        binding.viewTop.tvToolBar.text = this.getText(R.string.setting)


        // Maps the stored code to a display name; a null code or one outside these eight leaves
        // tvLang as the layout set it.
        val code = LanguageStore.getLanguageCode(this)
        code?.let {
            when (code) {
                "de" -> {
                    binding.tvLang.text = resources.getString(R.string.german)
                }

                "en" -> {
                    binding.tvLang.text = resources.getString(R.string.english)
                }

                "es" -> {
                    binding.tvLang.text = resources.getString(R.string.spanish)
                }

                "fr" -> {
                    binding.tvLang.text = resources.getString(R.string.french)
                }

                "hi" -> {
                    binding.tvLang.text = resources.getString(R.string.hindi)
                }

                "in" -> {
                    binding.tvLang.text = resources.getString(R.string.indonesia)
                }

                "pt" -> {
                    binding.tvLang.text = resources.getString(R.string.portuguese)
                }

                "zh" -> {
                    binding.tvLang.text = resources.getString(R.string.china)
                }
            }
        }


        // Hides the button once either rate path has recorded a rating, on this and later visits.
        if (LanguageHelper.isRated(this)) {
            binding.btnRateUs.visibility = View.GONE
        }
        // Default true, so with no saved choice the label reads mmol/L.
        mmolUnit = Preferences.getBoolean(this, "UNIT", true)
        if (mmolUnit) {
            binding.tvUnit.text = getString(R.string.mmol_l)
        } else {
            binding.tvUnit.text = getString(R.string.mg_dL)
        }
    }

    /**
     * Reports RESULT_OK to the caller on every back action, whether or not a setting changed.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finishActivity()
    }

    override fun setupListeners() {
        // The toolbar's left icon routes through onBackPressed, so it returns the same result as
        // the system back action.
        ViewUtils.setSafeClickListener(binding.viewTop.ivLeft) { onBackPressed() }
        ViewUtils.setSafeClickListener(binding.btnSugarTarget) { showSugarTargetDialog() }
        ViewUtils.setSafeClickListener(binding.btnUnit) { showUnitDialog() }
        ViewUtils.setSafeClickListener(binding.btnExport) {
            AnalyticsTracker.logEvent(this, "setting_export_as_file")
            openActivity(ExportFileActivity::class.java, null)
        }
        ViewUtils.setSafeClickListener(binding.btnLanguage) {
            AnalyticsTracker.logEvent(this, "setting_language_click")
            openActivity(LanguageActivity::class.java, null)
        }
        ViewUtils.setSafeClickListener(binding.btnShare) {
            shareApp()
        }
        ViewUtils.setSafeClickListener(binding.btnRateUs) {
            showRateDialog()
        }
        ViewUtils.setSafeClickListener(binding.btnFeedback) {
            sendFeedbackEmail()
        }
        ViewUtils.setSafeClickListener(binding.btnAbout) {
            AnalyticsTracker.logEvent(this, "setting_about_click")
            openActivity(AboutActivity::class.java, null)
        }
    }

    /**
     * Runs on every return, including from the share or mail chooser, so the disableAppOpen calls
     * made before leaving last only until this resets the state from ConstantRemote.resume.
     */
    override fun onResume() {
        super.onResume()
        if (ConstantRemote.resume) {
            AppOpenManager.getInstance().enableAppOpen(SettingActivity::class.java)
        } else {
            AppOpenManager.getInstance().disableAppOpen(SettingActivity::class.java)
        }
    }
}
