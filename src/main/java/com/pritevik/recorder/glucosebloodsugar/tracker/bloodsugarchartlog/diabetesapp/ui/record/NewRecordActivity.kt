/*
 * Creates a reading. A RecordForm given no record starts empty. Save inserts the form's History,
 * logs an analytics event, opens ResultActivity with that record and finishes, so Back from the
 * result does not return to the filled form. A missing or non-numeric value keeps the screen open.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record

import android.view.View
import app.binding.NewRecordBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data.Database
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.result.ResultActivity

class NewRecordActivity : BaseActivity<NewRecordBinding>(NewRecordBinding::inflate) {
    private lateinit var form: RecordForm

    override fun setupViews() {
        AnalyticsTracker.logEvent(this, "new_record_view")
        binding.viewTop.tvToolBar.text = getString(R.string.new_record)
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        binding.rlBanner.visibility = View.GONE
        form = binding.run {
            RecordForm(this@NewRecordActivity, edtValue, tvSugarTarget, viewCheckUnit, btnMmolL, btnMgDL,
                btnCondition, tvCondition, btnDateTime, tvDateTime, rcvNote, null)
        }
    }

    override fun setupListeners() {
        binding.viewTop.ivLeft.setSafeClickListener { finishActivity() }
        binding.btnSave.setSafeClickListener {
            // This History has a null id, since the form got no record; the result screen never
            // reads the id.
            val record = form.save() ?: return@setSafeClickListener
            Database.getDatabase(this).getDao().insert(record)
            AnalyticsTracker.logEvent(this, "new_record_save_click")
            ResultActivity.start(this, record)
            finish()
        }
    }
}
