package reading

/**
 * [condition] is the English key the lists compare ("Fasting", "Asleep", ...); [label] is the text
 * shown when the record was made.
 */
data class ConditionInfo(val condition: String, val label: String)
