/*
 * Shows the stored readings for one condition key as a line chart in time order, the latest value
 * and the newest ten in a list, all in the unit saved under Preferences "UNIT". refresh reads
 * every row through the DAO, filters and sorts in memory, then fills the views. It runs on every
 * onStart, so coming back from the new, edit or result screens shows fresh data, and again
 * whenever the condition picker returns a key. The binding and the adapter live only between
 * onCreateView and onDestroyView.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentTrackerBinding
import app.history.ui.HistoryAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data.Database
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record.EditRecordActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.result.ResultActivity
import reading.GlucoseRanges
import utils.Preferences

/**
 * The chart of the chosen condition's readings ("All type": all), the latest value, and the
 * recent readings.
 */
class TrackerFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, so
     * code that may run later reads _binding instead.
     */
    private var _binding: FragmentTrackerBinding? = null
    private val binding get() = _binding!!
    /**
     * The filter key, where ALL_TYPE matches every record; it is not reset in onDestroyView, so it
     * outlives a recreated view.
     */
    private var condition = GlucoseRanges.ALL_TYPE
    /**
     * Built on the first refresh of each view and dropped with it, so a recreated RecyclerView
     * gets a fresh adapter.
     */
    private var adapter: HistoryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTrackerBinding.inflate(inflater, container, false)
        binding.btnCondition.setSafeClickListener { chooseCondition() }
        binding.ivFilter.setSafeClickListener { chooseCondition() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        adapter = null
    }

    private fun chooseCondition() = showConditionPicker(requireContext()) {
        condition = it
        refresh()
    }

    fun refresh() {
        // Returns quietly when there is no view, because refresh is public and may run before
        // onCreateView or after onDestroyView.
        val binding = _binding ?: return
        val context = requireContext()
        val mmolUnit = Preferences.getBoolean(context, "UNIT", true)
        // sortedBy puts a null timeDate first, so the last element is the newest reading.
        val records = Database.getDatabase(context).getDao().getAll()
            .filter { condition == GlucoseRanges.ALL_TYPE || it.idConfig == condition }
            .sortedBy { it.timeDate }
        binding.tvCondition.text = GlucoseRanges.label(context, condition)
        binding.tvUnit.text = getString(if (mmolUnit) R.string.mmol_l else R.string.mg_dL)
        binding.tvGlycemicIndex.text = records.lastOrNull()?.let { GlucoseRanges.display(it.valueInput!!, mmolUnit).toString() } ?: "-"
        // The x value is the index, not the time, so readings at 8:00, 8:05 and 20:00 sit evenly
        // at x 0, 1 and 2.
        val entries = records.mapIndexed { i, it -> Entry(i.toFloat(), GlucoseRanges.display(it.valueInput!!, mmolUnit)) }
        binding.chartView.data = LineData(LineDataSet(entries, binding.tvCondition.text.toString()))
        binding.chartView.invalidate()
        binding.lnNoData.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.chartView.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE

        // Newest first: with 25 records this takes indices 24 down to 15.
        val recent = ArrayList(records.reversed().take(RECENT_COUNT))
        // An existing adapter only gets the new list; otherwise one is built, kept and attached,
        // and its callbacks open the result or edit screen for the tapped record.
        adapter?.updateList(recent) ?: HistoryAdapter(context, recent, IsNetWork.haveNetworkConnectionUMP(context),
            { ResultActivity.start(context, it) }, { EditRecordActivity.start(context, it) }).also {
            adapter = it
            binding.rcvRecently.adapter = it
        }
    }

    companion object {
        private const val RECENT_COUNT = 10
    }
}
