/*
 * Robolectric tests that drive the record screens through their view bindings, then check what
 * lands in AppDriver.dao and what the next screen shows. Each test opens a screen with
 * AppDriver.open, types or clicks, reads stored rows with dao.getAll(), and reads the started
 * screen with AppDriver.next(). tearDown calls AppDriver.reset() after every test, because each
 * test expects dao.getAll() to start empty; single() and isEmpty() would fail on leftover rows.
 * Values are typed in mmol/L unless a test presses the mg/dL button. The last test checks
 * GlucoseRanges verdicts directly, with no screen.
 */
package apptest

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apptest.AppDriver.row
import com.google.gson.Gson
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.HistoryFragment
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record.EditRecordActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record.NewRecordActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.result.ResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import reading.GlucoseRanges
import reading.NoteItem
import utils.Preferences

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    @After
    fun tearDown() = AppDriver.reset()

    /**
     * Idles first so the RecyclerView has laid out its holders; findViewHolderForAdapterPosition
     * gives null for a row that is not bound yet, and the !! would then throw.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        AppDriver.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aNewRecordIsStoredAndShownOnTheResultScreen() {
        val screen = AppDriver.open(NewRecordActivity::class.java)
        screen.binding.edtValue.setText("6.2")
        screen.binding.btnCondition.performClick()
        // Picks the condition by its index in GlucoseRanges.conditions, so the dialog must list
        // its items in that same order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(GlucoseRanges.conditions.indexOf("Fasting"))
        // Note rows 0 and 2 are expected to come back in the saved notes as "Medication taken" and
        // "Feeling unwell", in that order.
        clickRow(screen.binding.rcvNote, 0)
        clickRow(screen.binding.rcvNote, 2)
        // The verdict shows before saving: 6.2 under Fasting lies in the 5.5 to 6.9 band that
        // verdictBoundaries calls Pre - Diabetes.
        assertEquals("Pre - Diabetes", screen.binding.tvSugarTarget.text.toString())
        screen.binding.btnSave.performClick()

        val stored = AppDriver.dao.getAll().single()
        // Compared with a tolerance because the stored Float comes from parsing the typed text.
        assertEquals(6.2f, stored.valueInput!!, 0.001f)
        assertEquals("Fasting", stored.idConfig)
        assertEquals("Pre - Diabetes", stored.sugarTarget)
        assertEquals(listOf("Medication taken", "Feeling unwell"), stored.notes!!.map { it.text })

        val result = AppDriver.next() as ResultActivity
        assertEquals("6.2", result.binding.tvValue.text.toString())
        assertEquals("mmol/L", result.binding.tvUnit.text.toString())
        assertEquals("Pre - Diabetes", result.binding.tvSugarTarget.text.toString())
        assertEquals("Fasting", result.binding.tvCondition.text.toString())
        assertEquals(2, result.binding.rcvNote.adapter!!.itemCount)
        // The seek bar is only pinned to a range for 6.2, not to an exact position.
        assertTrue(result.binding.sbResult.progress in 50..75)
    }

    /**
     * Opens a fresh NewRecordActivity, optionally presses the mmol/L button, types and saves, and
     * returns the screen that saving started. The cast throws if that screen is not
     * ResultActivity. No condition or note is chosen.
     */
    private fun saveNew(typed: String, mmolButton: Boolean = false): ResultActivity {
        val screen = AppDriver.open(NewRecordActivity::class.java)
        if (mmolButton) screen.binding.btnMmolL.performClick()
        screen.binding.edtValue.setText(typed)
        screen.binding.btnSave.performClick()
        return AppDriver.next() as ResultActivity
    }

    @Test
    fun valuesShowAsTypedCutToTwoDecimalsAndAnUntouchedEditKeepsThem() {
        assertEquals("9.4", saveNew("9.4").binding.tvValue.text.toString())
        val main = AppDriver.open(MainActivity::class.java)
        main.binding.btnHistory.performClick()
        // Idles with 1000 before reading the list, so the history fragment has had time to fill
        // rcv_history.
        AppDriver.idle(1000)
        val row = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.rcv_history).row(0)
        assertEquals("9.4", row.findViewById<TextView>(R.id.tv_value).text.toString())
        row.findViewById<View>(R.id.btn_more).performClick()
        // The edit button is not in the row itself: it sits in the popup that btn_more opens,
        // found as the application's latest PopupWindow.
        shadowOf(AppDriver.app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_edit).performClick()
        (AppDriver.next() as EditRecordActivity).binding.btnSave.performClick()
        // Saving the edit screen untouched must leave exactly one row, still at 9.4.
        assertEquals(9.4f, AppDriver.dao.getAll().single().valueInput!!, 0.001f)

        // 5.678 shows as 5.67, so the extra digit is cut, not rounded; rounding would give 5.68.
        assertEquals("5.67", saveNew("5.678").binding.tvValue.text.toString())
        // UNIT false switches display to mg/dL. The next value is typed in mmol/L and shows as 3.6
        // × 18 = 64.8, the same factor that turns 120 mg/dL into 6.67 below.
        Preferences.putBoolean(AppDriver.app, "UNIT", false)
        assertEquals("64.8", saveNew("3.6", mmolButton = true).binding.tvValue.text.toString())
    }

    @Test
    fun aValueInMgDlIsStoredInMmol() {
        val screen = AppDriver.open(NewRecordActivity::class.java)
        screen.binding.btnMgDL.performClick()
        screen.binding.edtValue.setText("120")
        // After pressing mg/dL, the text after the first space of tvDiabetes must read 126, which
        // is 7.0 × 18.
        assertEquals("126", screen.binding.viewCheckUnit.tvDiabetes.text.toString().substringAfter(" "))
        screen.binding.btnSave.performClick()
        // 120 mg/dL is stored as 120 / 18 ≈ 6.667 mmol/L; the 0.01 tolerance absorbs the rounding.
        assertEquals(6.67f, AppDriver.dao.getAll().single().valueInput!!, 0.01f)
    }

    @Test
    fun anEmptyOrNonNumericValueIsRefused() {
        val screen = AppDriver.open(NewRecordActivity::class.java)
        screen.binding.btnSave.performClick()
        assertEquals("Enter a valid blood sugar value", ShadowToast.getTextOfLatestToast())
        AppDriver.idle(1000)
        screen.binding.edtValue.setText("abc")
        screen.binding.btnSave.performClick()
        // Neither the empty nor the non-numeric attempt may store a row or start any screen.
        assertTrue(AppDriver.dao.getAll().isEmpty())
        assertNull(AppDriver.nextIntent())
    }

    @Test
    fun editChangesTheStoredRecord() {
        // Seeds one record with a fixed time and one note, so the edit can be checked to keep the
        // id, the time and the notes.
        AppDriver.record(5.0f, "Default", 1_700_000_000_000L, listOf(NoteItem(1, "After a workout", true)))
        val record = AppDriver.dao.getAll().single()
        // The edit screen receives the whole record as Gson JSON under KEY_RECORD, not just an id.
        val intent = Intent().putExtra(EditRecordActivity.KEY_RECORD, Gson().toJson(record))
        val screen = AppDriver.open(EditRecordActivity::class.java, intent)
        // The stored 5.0f comes back as "5.0", the Float's own text.
        assertEquals("5.0", screen.binding.edtValue.text.toString())
        screen.binding.edtValue.setText("8.4")
        screen.binding.btnSave.performClick()

        val changed = AppDriver.dao.getAll().single()
        assertEquals(record.id, changed.id)
        assertEquals(8.4f, changed.valueInput!!, 0.001f)
        // Only the value was changed, yet the verdict is worked out again: 8.4 under Default
        // counts as Diabetes.
        assertEquals("Diabetes", changed.sugarTarget)
        assertEquals(listOf("After a workout"), changed.notes!!.map { it.text })
        assertEquals(1_700_000_000_000L, changed.timeDate)
    }

    @Test
    fun verdictBoundaries() {
        val fasting = GlucoseRanges.forCondition("Fasting")
        // Each band's lower edge belongs to the higher band. 4.0, 5.5 and 7.0 already rate Normal,
        // Pre - Diabetes and Diabetes, while 3.9, 5.4 and 6.9 stay in the band below.
        assertEquals(listOf("Low", "Normal", "Normal", "Pre - Diabetes", "Pre - Diabetes", "Diabetes"),
            listOf(3.9f, 4.0f, 5.4f, 5.5f, 6.9f, 7.0f).map { fasting.verdict(it) })
        val afterMeal = GlucoseRanges.forCondition("After a meal (1-2h)")
        // After a meal the edges move up to 7.8 and 11.1, so 7.7 is still Normal.
        assertEquals(listOf("Normal", "Pre - Diabetes", "Diabetes"), listOf(7.7f, 7.8f, 11.1f).map { afterMeal.verdict(it) })
        // An unknown condition name falls back to the Default range instead of failing.
        assertEquals("Default", GlucoseRanges.forCondition("unknown").conditionInfo!!.condition)
    }
}
