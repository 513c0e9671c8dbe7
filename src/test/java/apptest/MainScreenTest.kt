package apptest

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.information.InformationActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.HistoryFragment
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.TrackerFragment
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record.NewRecordActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.result.ResultActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.setting.SettingActivity
import apptest.AppDriver.row
import history.History
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import reading.GlucoseRanges
import utils.Preferences

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis()

    @After
    fun tearDown() = AppDriver.reset()

    private inline fun <reified F : Fragment> MainActivity.tab(): View {
        AppDriver.idle(1000)
        return supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    private fun View.list() = findViewById<RecyclerView>(if (findViewById<View>(R.id.rcv_history) != null) R.id.rcv_history else R.id.rcv_recently)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openHistory(screen: MainActivity): View {
        screen.binding.btnHistory.performClick()
        return screen.tab<HistoryFragment>()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun storedRecordsShowInBothTabsInTheChosenUnit() {
        AppDriver.record(5.0f, "Default", now - 3 * hour)
        AppDriver.record(6.0f, "Fasting", now - 2 * hour)
        AppDriver.record(7.5f, "Default", now - hour)
        val screen = AppDriver.open(MainActivity::class.java)
        val tracker = screen.tab<TrackerFragment>()
        assertEquals(3, tracker.findViewById<LineChart>(R.id.chart_view).data.getDataSetByIndex(0).entryCount)
        assertEquals(3, tracker.list().adapter!!.itemCount)
        assertEquals("7.5", tracker.text(R.id.tv_glycemic_index))

        val history = openHistory(screen)
        assertEquals(3, history.list().adapter!!.itemCount)
        assertEquals("Records: 3", history.text(R.id.tv_size_records))
        assertEquals("7.5", history.list().row(0).text(R.id.tv_value))
        val rowHeight = history.list().getChildAt(0).height
        assertEquals(3, tracker.list().childCount)
        assertTrue((0 until 3).all { tracker.list().getChildAt(it).height <= rowHeight })

        Preferences.putBoolean(AppDriver.app, "UNIT", false)
        screen.refreshTabs()
        AppDriver.idle(100)
        assertEquals("135.0", tracker.text(R.id.tv_glycemic_index))
        assertEquals("mg/dL", tracker.text(R.id.tv_unit))
        assertEquals("90.0", history.list().row(2).text(R.id.tv_value))
    }

    @Test
    fun historyKeepsTheDateRangeAndTheCondition() {
        AppDriver.record(5.0f, "Default", now - 40 * 24 * hour)
        AppDriver.record(5.2f, "Default", now - 2 * hour)
        AppDriver.record(6.0f, "Fasting", now - hour)
        val history = openHistory(AppDriver.open(MainActivity::class.java))
        assertEquals("Records: 2", history.text(R.id.tv_size_records))

        history.findViewById<View>(R.id.btn_condition).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(GlucoseRanges.conditions.indexOf("Fasting"))
        AppDriver.idle(100)
        assertEquals("Records: 1", history.text(R.id.tv_size_records))
        assertEquals(1, history.list().adapter!!.itemCount)
    }

    @Test
    fun deleteFromThePopupRemovesTheRecordFromBothTabs() {
        AppDriver.record(5.0f, "Default", now - 2 * hour)
        AppDriver.record(6.0f, "Default", now - hour)
        val screen = AppDriver.open(MainActivity::class.java)
        val tracker = screen.tab<TrackerFragment>()
        val history = openHistory(screen)
        val row = history.list().row(0)

        row.performClick()
        assertEquals(ResultActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)
        row.findViewById<View>(R.id.btn_more).performClick()
        shadowOf(AppDriver.app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_delete).performClick()
        AppDriver.idle(100)

        assertEquals(listOf(5.0f), AppDriver.dao.getAll().map { it.valueInput })
        assertEquals(1, history.list().adapter!!.itemCount)
        assertEquals(1, tracker.list().adapter!!.itemCount)
        assertEquals("5.0", tracker.text(R.id.tv_glycemic_index))
    }

    @Test
    fun aRowThatShowedASampleShowsTheMoreButtonForTheRecordItIsReboundTo() {
        val range = GlucoseRanges.forCondition("Default")
        AppDriver.dao.insert(History(null, "Default", 5.5f, 5.5f, now - hour, emptyList(), range, "Sample"))
        AppDriver.record(6.0f, "Default", now - 2 * hour)
        val list = openHistory(AppDriver.open(MainActivity::class.java)).list()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.INVISIBLE, holder.itemView.findViewById<View>(R.id.btn_more).visibility)
        adapter.bindViewHolder(holder, 1)
        assertEquals("6.0", holder.itemView.text(R.id.tv_value))
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.btn_more).visibility)
    }

    @Test
    fun theButtonsOpenNewRecordSettingsAndInformation() {
        val screen = AppDriver.open(MainActivity::class.java)
        assertEquals(View.VISIBLE, screen.binding.viewFirstOpen.visibility)
        screen.binding.viewFirstOpen.performClick()
        assertEquals(View.GONE, screen.binding.viewFirstOpen.visibility)
        screen.binding.btnAddData.performClick()
        assertEquals(NewRecordActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)
        screen.binding.viewTop.ivRight.performClick()
        assertEquals(SettingActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)
        screen.binding.viewTop.ivLeft.performClick()
        assertEquals(InformationActivity::class.java.name, AppDriver.nextIntent()!!.component!!.className)
        screen.onBackPressed()
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun anEmptyLogShowsTheNoDataViews() {
        val screen = AppDriver.open(MainActivity::class.java)
        assertEquals(View.VISIBLE, screen.tab<TrackerFragment>().findViewById<View>(R.id.ln_no_data).visibility)
        val history = openHistory(screen)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.ln_no_data).visibility)
        assertEquals("Records: 0", history.text(R.id.tv_size_records))
    }
}
