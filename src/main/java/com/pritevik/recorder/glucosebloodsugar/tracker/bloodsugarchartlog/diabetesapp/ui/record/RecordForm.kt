/*
 * Keeps the form's state in one place: the unit, the condition key, a Calendar for date and time,
 * and the note choices. Every change (typing, the unit buttons, the condition picker, the date and
 * time dialogs) calls update. update redraws the unit buttons, the labels, the four range bounds
 * in the current unit and the verdict for the typed value. init prefills the views and attaches
 * the listeners during construction; save is called later and reads this same state.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.binding.GlucoseRangeBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.showConditionPicker
import history.History
import notes.NoteListAdapter
import reading.GlucoseRanges
import reading.NoteItem
import utils.Preferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The controls shared by the new and the edit record screens: value and unit, condition with its
 * ranges and the live verdict, date and time, notes. [save] builds the History to store (valueInput
 * in mmol/L, valueChart the number as typed), or shows a message and returns null when the value is
 * empty or not a number.
 */
class RecordForm(
    private val context: Context,
    private val edtValue: EditText,
    private val tvSugarTarget: TextView,
    private val ranges: GlucoseRangeBinding,
    private val btnMmolL: View,
    private val btnMgDL: View,
    private val btnCondition: View,
    private val tvCondition: TextView,
    private val btnDateTime: View,
    private val tvDateTime: TextView,
    rcvNote: RecyclerView,
    private val record: History?
) {
    /**
     * Starts from the saved preference; the unit buttons change only this form's copy.
     */
    private var mmolUnit = Preferences.getBoolean(context, "UNIT", true)
    /**
     * A new record starts with the first row's key, "Default".
     */
    private var condition = record?.idConfig ?: GlucoseRanges.ranges[0].conditionInfo!!.condition
    private val time = Calendar.getInstance().apply { record?.timeDate?.let { timeInMillis = it } }
    private val chosenNotes = record?.notes.orEmpty().mapNotNull { it.text }
    /**
     * Selection is matched by note text, so only stored notes whose text is in R.array.notes come
     * back selected, and save keeps only those. save reads isSelected from this same list, which
     * the adapter also holds.
     */
    private val notes = ArrayList(context.resources.getStringArray(R.array.notes).mapIndexed { i, text ->
        NoteItem(i, text, text in chosenNotes)
    })

    init {
        // Set before the text watcher is attached, so it does not call update; the update at the
        // end of init draws the first state.
        record?.valueInput?.let { edtValue.setText(GlucoseRanges.display(it, mmolUnit).toString()) }
        rcvNote.adapter = NoteListAdapter(context, notes, true) {}
        btnMmolL.setSafeClickListener { setUnit(true) }
        btnMgDL.setSafeClickListener { setUnit(false) }
        btnCondition.setSafeClickListener { showConditionPicker(context) { condition = it; update() } }
        btnDateTime.setSafeClickListener { pickDateTime() }
        edtValue.doAfterTextChanged { update() }
        update()
    }

    /**
     * A comma counts as the decimal sign, so " 5,6 " gives 5.6; empty text, non-numbers, zero and
     * negatives give null.
     */
    private fun typedValue() = edtValue.text.toString().trim().replace(',', '.').toFloatOrNull()?.takeIf { it > 0 }

    private fun toMmol(value: Float) = if (mmolUnit) value else value / GlucoseRanges.MG_DL_PER_MMOL

    /** Switching the unit keeps the typed amount, shown in the new unit. */
    private fun setUnit(mmol: Boolean) {
        if (mmol == mmolUnit) return
        // Read before mmolUnit flips, because toMmol depends on it: 99 typed in mg/dL becomes 5.5
        // and is shown as 5.5.
        val mmolValue = typedValue()?.let { toMmol(it) }
        mmolUnit = mmol
        mmolValue?.let { edtValue.setText(GlucoseRanges.display(it, mmolUnit).toString()) }
        update()
    }

    /**
     * Example: 7.8 shows as "7.8" in mmol/L, and 11.1 shows as "200" in mg/dL (199.8 rounded).
     */
    private fun bound(mmol: Float) =
        if (mmolUnit) String.format(Locale.US, "%.1f", mmol) else Math.round(mmol * GlucoseRanges.MG_DL_PER_MMOL).toString()

    private fun update() {
        btnMmolL.isSelected = mmolUnit
        btnMgDL.isSelected = !mmolUnit
        tvCondition.text = GlucoseRanges.label(context, condition)
        tvDateTime.text = SimpleDateFormat("dd/MM/yyyy \ua78f HH:mm", Locale.getDefault()).format(time.time)
        val range = GlucoseRanges.forCondition(condition)
        ranges.tvLow.text = "< " + bound(range.low)
        ranges.tvNormal.text = bound(range.low) + " - " + bound(range.normal)
        ranges.tvPreDiabetes.text = bound(range.normal) + " - " + bound(range.preDiabetes)
        ranges.tvDiabetes.text = "\u2265 " + bound(range.preDiabetes)
        // Empty without a valid value; the verdict is always judged in mmol/L, whatever unit is
        // shown.
        tvSugarTarget.text = typedValue()?.let { GlucoseRanges.verdictLabel(context, range.verdict(toMmol(it))) } ?: ""
    }

    private fun pickDateTime() {
        // The time dialog opens only after a date is picked. set(year, month, day) keeps the old
        // hour and minute, and both sides use Calendar's zero-based month.
        DatePickerDialog(context, { _, year, month, day ->
            time.set(year, month, day)
            TimePickerDialog(context, { _, hour, minute ->
                time.set(Calendar.HOUR_OF_DAY, hour)
                time.set(Calendar.MINUTE, minute)
                update()
            }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show()
            update()
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** The record to store (stored in mmol/L), or null after telling the user the value is not valid. */
    fun save(): History? {
        val value = typedValue()
        if (value == null) {
            Toast.makeText(context, R.string.enter_value, Toast.LENGTH_SHORT).show()
            return null
        }
        val range = GlucoseRanges.forCondition(condition)
        val mmol = toMmol(value)
        // The range and the verdict are stored as they are at save time. record?.id is null for a
        // new record.
        return History(
            record?.id, condition, value, mmol, time.timeInMillis,
            notes.filter { it.isSelected == true }, range, range.verdict(mmol)
        )
    }
}
