/*
 * Classifies an mmol/L value against one condition's bounds.
 */
package reading

/**
 * The target range of one condition in mmol/L: below [low] is Low, below [normal] Normal, below
 * [preDiabetes] Pre - Diabetes, else Diabetes. [position] is the condition's row in GlucoseRanges.
 */
data class ReadingDetail(
    val conditionInfo: ConditionInfo?,
    val low: Float,
    val normal: Float,
    val preDiabetes: Float,
    val position: Int
) {
    /**
     * Each bound belongs to the band above it: with 5.5 and 7.0, 5.5 is Pre - Diabetes and 7.0 is
     * Diabetes.
     */
    fun verdict(mmol: Float) = when {
        mmol < low -> "Low"
        mmol < normal -> "Normal"
        mmol < preDiabetes -> "Pre - Diabetes"
        else -> "Diabetes"
    }
}
