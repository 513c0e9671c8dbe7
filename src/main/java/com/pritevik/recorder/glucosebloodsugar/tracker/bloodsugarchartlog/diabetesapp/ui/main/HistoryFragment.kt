/*
 * Keeps the history tab's filter state: a start day, an end day and a condition. It rebuilds the
 * list from the database whenever the tab starts or a filter changes. refresh is the single path:
 * it queries, filters to the inclusive day range, sorts, updates the labels and empty state, and
 * hands the rows to one adapter that lives as long as the view. The adapter's delete callback
 * removes the record and asks MainActivity to refresh both tabs.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentHistoryBinding
import app.history.HistoryAdapter
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.data.Database
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record.EditRecordActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.result.ResultActivity
import reading.GlucoseRanges
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The records from the start day to the end day, of the chosen condition ("All type": all),
 * newest first, with their count.
 */
class HistoryFragment : Fragment() {
    private var _binding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; refresh reads _binding instead, so late
     * calls do nothing.
     */
    private val binding get() = _binding!!
    private var condition = GlucoseRanges.ALL_TYPE
    /**
     * Both days are Calendars set to midnight and changed in place by pickDay; start defaults to
     * 30 days before today.
     */
    private val start = dayStart(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -DEFAULT_DAYS) })
    private val end = dayStart(Calendar.getInstance())
    private var adapter: HistoryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        binding.btnCalendarStart.setSafeClickListener { pickDay(start) }
        binding.btnCalendarEnd.setSafeClickListener { pickDay(end) }
        binding.btnCondition.setSafeClickListener {
            showConditionPicker(requireContext()) {
                condition = it
                refresh()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dropped with the view, so a rebuilt view gets a fresh adapter attached to it.
        adapter = null
    }

    private fun pickDay(day: Calendar) {
        // set changes only the date, so the hour and smaller fields stay at zero and the day still
        // begins at midnight.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            day.set(year, month, dayOfMonth)
            refresh()
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun refresh() {
        val binding = _binding ?: return
        val context = requireContext()
        val dao = Database.getDatabase(context).getDao()
        // One day past the end day's midnight, which makes the end day inclusive. A record at
        // 23:59 on that day passes, and one at 00:00 the next day does not. A start after the end
        // leaves no records.
        val endTime = end.timeInMillis + DAY_MILLIS
        // The condition query is also given the start time, but the filter applies both bounds
        // again for either query.
        val records = (if (condition == GlucoseRanges.ALL_TYPE) dao.getAll() else dao.findBetween(null, null, start.timeInMillis, condition))
            .filter { it.timeDate!! >= start.timeInMillis && it.timeDate!! < endTime }
            .sortedByDescending { it.timeDate }
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        binding.tvStart.text = format.format(start.time)
        binding.tvEnd.text = format.format(end.time)
        binding.tvCondition.text = GlucoseRanges.label(context, condition)
        binding.tvSizeRecords.text = getString(R.string.records_count, records.size)
        binding.lnNoData.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE

        val list = ArrayList(records)
        // The network flag and callbacks are fixed when the adapter is first built; later
        // refreshes only replace its list.
        adapter?.updateList(list) ?: HistoryAdapter(context, list, IsNetWork.haveNetworkConnectionUMP(context),
            { ResultActivity.start(context, it) },
            { EditRecordActivity.start(context, it) },
            {
                dao.delete(it)
                (activity as? MainActivity)?.refreshTabs()
            }).also {
            adapter = it
            binding.rcvHistory.adapter = it
        }
    }

    companion object {
        private const val DEFAULT_DAYS = 30
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        private fun dayStart(day: Calendar) = day.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
