/*
 * Storage contract for History records; findBetween needs idConfig, while its other three
 * arguments may be null.
 */
package history

// DAO (Data Access Object)
interface HistoryDao {
  fun insert(history: History)

  fun getAll(): List<History>

  fun findBetween(
    valueChart: Float?,
    valueInput: Float?,
    timeDate: Long?,
    idConfig: String
  ): List<History>

  fun update(history: History)

  fun delete(history: History)
}
