/*
 * Builds the export once, when the screen opens. It reads all records oldest first, formats each
 * as a quoted CSV row in the unit the preferences select, and writes the text to a timestamped
 * file under the app's private exports folder. That file is kept in a field. Save and Share work
 * only from that field, so with no records they show the same empty-export message instead of
 * acting.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.exportfile

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.binding.ExportFileBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data.Database
import reading.GlucoseRanges
import utils.Preferences
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes every record to a CSV file (time, value, unit, condition, verdict, notes) and shows its
 * name and time; Save copies it to Downloads, Share sends it.
 */
class ExportFileActivity : BaseActivity<ExportFileBinding>(ExportFileBinding::inflate) {
    /**
     * Null until setupViews writes an export, and it stays null when there are no records.
     */
    private var file: File? = null

    override fun setupViews() {
        AnalyticsTracker.logEvent(this, "export_view")
        binding.viewTop.tvToolBar.text = getString(R.string.export_file)
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        binding.frAdsMain.visibility = View.GONE
        val records = Database.getDatabase(this).getDao().getAll().sortedBy { it.timeDate }
        if (records.isEmpty()) {
            Toast.makeText(this, R.string.no_records_to_export, Toast.LENGTH_SHORT).show()
            return
        }
        // Defaults to mmol/L when the UNIT preference was never set; the same flag picks both the
        // value conversion and the unit column.
        val mmolUnit = Preferences.getBoolean(this, "UNIT", true)
        val unit = getString(if (mmolUnit) R.string.mmol_l else R.string.mg_dL)
        val now = Date()
        val timeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        val csv = StringBuilder("Time,Value,Unit,Condition,Result,Notes\n")
        records.forEach {
            // Every field is quoted and inner quotes are doubled, so commas and quotes in notes
            // survive. A note say "hi" becomes "say ""hi""", and several notes share one field
            // joined by "; ".
            csv.append(listOf(timeFormat.format(it.timeDate), GlucoseRanges.display(it.valueInput!!, mmolUnit).toString(), unit,
                it.idConfig.orEmpty(), it.sugarTarget.orEmpty(), it.notes.orEmpty().joinToString("; ") { note -> note.text.orEmpty() })
                .joinToString(",") { field -> "\"" + field.replace("\"", "\"\"") + "\"" }).append('\n')
        }
        val dir = File(filesDir, "exports").apply { mkdirs() }
        // Locale.US keeps the name's digits ASCII whatever the device language. Names follow
        // BloodSugar_yyyyMMdd_HHmmss.csv, so two exports within the same second share a name and
        // the later one overwrites the first.
        file = File(dir, "BloodSugar_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now) + ".csv").apply { writeText(csv.toString()) }
        binding.tvFileName.text = file!!.name
        binding.tvFileTime.text = timeFormat.format(now)
    }

    override fun setupListeners() {
        binding.viewTop.ivLeft.setSafeClickListener { finishActivity() }
        binding.btnSave.setSafeClickListener {
            val source = file ?: return@setSafeClickListener Toast.makeText(this, R.string.no_records_to_export, Toast.LENGTH_SHORT).show()
            @Suppress("DEPRECATION")
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            try {
                // Overwrites a Downloads file of the same name. Any failure is shown as its
                // exception message instead of crashing.
                source.copyTo(File(downloads.apply { mkdirs() }, source.name), true)
                Toast.makeText(this, R.string.file_saved, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnShare.setSafeClickListener {
            val source = file ?: return@setSafeClickListener Toast.makeText(this, R.string.no_records_to_export, Toast.LENGTH_SHORT).show()
            // The authority must match a FileProvider the app declares, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", source)
            // The read grant lets the receiving app open the content URI without storage access of
            // its own.
            val intent = Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
    }
}
