/*
 * Holds one history record; only id lacks a default, and all other fields stay mutable.
 */
package history

import reading.NoteItem
import reading.ReadingDetail

data class History(
  val id: Int?,
  var idConfig: String? = null,
  var valueChart: Float? = null,
  var valueInput: Float? = null,
  var timeDate: Long? = null,
  var notes: List<NoteItem>? = null,
  var targetRange: ReadingDetail? = null,
  var sugarTarget: String? = null
)
