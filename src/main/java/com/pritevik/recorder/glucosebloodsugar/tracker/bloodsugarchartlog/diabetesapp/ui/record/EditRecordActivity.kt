/*
 * Edits one stored reading. The record arrives as Gson JSON in the intent and prefills a
 * RecordForm. Save writes the form's result back with the DAO's update, which matches the row by
 * id, and then closes the screen. An invalid value leaves the screen open, because save returns
 * null after showing its own message.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.EditRecordBinding
import com.google.gson.Gson
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data.Database
import history.History

/**
 * Changes a stored record, handed in as JSON under [KEY_RECORD]; Save updates it.
 */
class EditRecordActivity : BaseActivity<EditRecordBinding>(EditRecordBinding::inflate) {
    private lateinit var form: RecordForm

    override fun setupViews() {
        // Uses the same key and JSON shape that start writes, which ResultActivity also reads.
        val record = Gson().fromJson(intent.getStringExtra(KEY_RECORD), History::class.java)
        binding.viewTop.tvToolBar.text = getString(R.string.edit_record)
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        binding.rlBanner.visibility = View.GONE
        form = binding.run {
            RecordForm(this@EditRecordActivity, edtValue, tvSugarTarget, viewCheckUnit, btnMmolL, btnMgDL,
                btnCondition, tvCondition, btnDateTime, tvDateTime, rcvNote, record)
        }
    }

    override fun setupListeners() {
        binding.viewTop.ivLeft.setSafeClickListener { finishActivity() }
        binding.btnSave.setSafeClickListener {
            // save keeps the original id, so update rewrites this row instead of adding one.
            val record = form.save() ?: return@setSafeClickListener
            Database.getDatabase(this).getDao().update(record)
            finishActivity()
        }
    }

    companion object {
        const val KEY_RECORD = "RECORD"

        fun start(context: Context, record: History) {
            context.startActivity(Intent(context, EditRecordActivity::class.java).putExtra(KEY_RECORD, Gson().toJson(record)))
        }
    }
}
