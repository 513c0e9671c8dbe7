/*
 * Holds one note choice: its index, text and selected state.
 */
package reading

data class NoteItem(val id: Int?, val text: String?, var isSelected: Boolean?)
