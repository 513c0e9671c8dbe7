/*
 * Holds the target ranges for each condition key and the helpers the screens share: lookup by key
 * with a fallback, localized condition and verdict labels, and the conversion and truncation used
 * for every value shown. For example, 5.5 mmol/L shows as 99.0 in mg/dL.
 */
package reading

import android.content.Context
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R

/**
 * The target ranges (mmol/L), one row per condition key; mg/dL = mmol/L x 18.
 */
object GlucoseRanges {
    const val MG_DL_PER_MMOL = 18f
    const val ALL_TYPE = "All type"

    /**
     * Order matters: each row's position must equal its index here and in labels, because label
     * reads labels[position].
     */
    val ranges = listOf(
        ReadingDetail(ConditionInfo("Default", "Default"), 4.0f, 5.5f, 7.0f, 0),
        ReadingDetail(ConditionInfo("Before a meal", "Before a meal"), 4.0f, 5.5f, 7.0f, 1),
        ReadingDetail(ConditionInfo("Fasting", "Fasting"), 4.0f, 5.5f, 7.0f, 2),
        ReadingDetail(ConditionInfo("After a meal (1-2h)", "After a meal (1-2h)"), 4.0f, 7.8f, 11.1f, 3),
        ReadingDetail(ConditionInfo("Before exercise", "Before exercise"), 4.0f, 5.5f, 7.0f, 4),
        ReadingDetail(ConditionInfo("After exercise", "After exercise"), 4.0f, 7.8f, 11.1f, 5),
        ReadingDetail(ConditionInfo(ALL_TYPE, ALL_TYPE), 4.0f, 5.5f, 7.0f, 6),
        ReadingDetail(ConditionInfo("Asleep", "Asleep"), 4.0f, 6.0f, 8.0f, 7)
    )

    val conditions = ranges.map { it.conditionInfo!!.condition }

    /**
     * Kept in the same order as ranges.
     */
    private val labels = intArrayOf(
        R.string.Default, R.string.Before_a_meal, R.string.Fasting, R.string.After_a_meal_1_2h,
        R.string.Before_exercise, R.string.After_exercise, R.string.All_type, R.string.Asleep
    )

    /** The condition's name in the app's language. */
    fun label(context: Context, condition: String) = context.getString(labels[forCondition(condition).position])

    /** The verdict's text in the app's language. */
    fun verdictLabel(context: Context, verdict: String?) = context.getString(
        when (verdict) {
            "Low" -> R.string.low
            "Pre - Diabetes" -> R.string.pre_diabetes
            "Diabetes" -> R.string.diabetes
            else -> R.string.normal
        }
    )

    /**
     * [mmol] in the unit that Preferences "UNIT" holds (true: mmol/L), truncated to two decimals as the lists show it;
     * the Float's noise is rounded off at four decimals first, so 9.4 stays 9.4 (9.4f x 100 is 939.99994).
     */
    fun display(mmol: Float, mmolUnit: Boolean) = Math.round(mmol * (if (mmolUnit) 1f else MG_DL_PER_MMOL) * 10000.0) / 100 / 100f

    /**
     * Unknown keys, the empty string included, fall back to the first row, "Default".
     */
    fun forCondition(condition: String) = ranges.firstOrNull { it.conditionInfo!!.condition == condition } ?: ranges[0]
}
