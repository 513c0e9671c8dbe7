/*
 * Shows one reading passed in as Gson JSON. It shows the value in the preferred unit, and the
 * verdict with a background colour chosen from the stored verdict string. It also shows the
 * condition, the time, the range bounds and the notes. A progress bar places the value across the
 * range bands; barPosition is the pure calculation behind it and works in mmol/L.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.result

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ResultBinding
import com.google.gson.Gson
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record.EditRecordActivity
import history.History
import notes.NoteListAdapter
import reading.GlucoseRanges
import utils.Preferences
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One record, handed in as JSON: value and unit, verdict, condition, time, its place on the range
 * bar, and its notes.
 */
class ResultActivity : BaseActivity<ResultBinding>(ResultBinding::inflate) {

    override fun setupViews() {
        val record = Gson().fromJson(intent.getStringExtra(EditRecordActivity.KEY_RECORD), History::class.java)
        val mmolUnit = Preferences.getBoolean(this, "UNIT", true)
        // Records without a targetRange use the table row for their key, and an empty or unknown
        // key gets the first row.
        val range = record.targetRange ?: GlucoseRanges.forCondition(record.idConfig.orEmpty())
        binding.viewTop.tvToolBar.text = getString(R.string.result)
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        binding.frAdsResult.visibility = View.GONE

        binding.tvValue.text = GlucoseRanges.display(record.valueInput!!, mmolUnit).toString()
        binding.tvUnit.text = getString(if (mmolUnit) R.string.mmol_l else R.string.mg_dL)
        binding.tvSugarTarget.text = GlucoseRanges.verdictLabel(this, record.sugarTarget)
        // These strings must match ReadingDetail.verdict; any other value, null included, gets the
        // normal colour.
        binding.rlResult.setBackgroundColor(ContextCompat.getColor(this, when (record.sugarTarget) {
            "Low" -> R.color.low
            "Pre - Diabetes" -> R.color.pre_diabetes
            "Diabetes" -> R.color.diabetes
            else -> R.color.normal
        }))
        binding.tvCondition.text = GlucoseRanges.label(this, range.conditionInfo?.condition ?: record.idConfig.orEmpty())
        binding.tvTime.text = SimpleDateFormat("dd/MM/yyyy \ua78f HH:mm", Locale.getDefault()).format(record.timeDate)
        binding.tvLow.text = GlucoseRanges.display(range.low, mmolUnit).toString()
        binding.tvNormal.text = GlucoseRanges.display(range.normal, mmolUnit).toString()
        binding.tvPreDiabetes.text = GlucoseRanges.display(range.preDiabetes, mmolUnit).toString()
        // The last bound extends the pre-diabetes band by its own width so the fourth part has an
        // end: 5.5 and 7.0 give 8.5.
        binding.sbResult.progress = barPosition(record.valueInput!!, floatArrayOf(0f, range.low, range.normal, range.preDiabetes,
            range.preDiabetes + range.preDiabetes - range.normal))
        binding.rcvNote.adapter = NoteListAdapter(this, ArrayList(record.notes.orEmpty()), false) {}
    }

    override fun setupListeners() {
        binding.viewTop.ivLeft.setSafeClickListener { finishActivity() }
    }

    companion object {
        fun start(context: Context, record: History) {
            context.startActivity(Intent(context, ResultActivity::class.java)
                .putExtra(EditRecordActivity.KEY_RECORD, Gson().toJson(record)))
        }

        /**
         * The bar has four equal parts, one per verdict; the value is placed within its part in
         * proportion, and past the last bound at the end.
         */
        fun barPosition(mmol: Float, bounds: FloatArray): Int {
            val part = 100f / (bounds.size - 1)
            for (i in 1 until bounds.size) {
                // Example with bounds 0, 4, 5.5, 7 and 8.5: part is 25, and 6.25 is first below 7
                // at i = 3, so (2 + 0.75 / 1.5) x 25 gives 62; 9 passes every bound and gives 100.
                if (mmol < bounds[i]) return ((i - 1 + (mmol - bounds[i - 1]) / (bounds[i] - bounds[i - 1])) * part).toInt()
            }
            return 100
        }
    }
}
