/*
 * Fills a RecyclerView with note items, one row per item, and tints each row by its isSelected
 * flag. When selection is enabled, tapping a row toggles that item's flag and rebuilds the
 * selected list. Every tap, whether or not selection is enabled, passes the selected list to
 * onClick. setItems replaces the list and redraws all rows.
 */
package notes

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import reading.NoteItem

class NoteListAdapter(
    private val context: Context,
    items: ArrayList<NoteItem>?,
    val isSelectionEnabled: Boolean,
    val onClick: (selectedItems: ArrayList<NoteItem>) -> Unit
) : RecyclerView.Adapter<NoteListAdapter.NoteViewHolder>() {

    /**
     * The constructor list is held directly, without copying.
     */
    private var items: ArrayList<NoteItem>? = items
    private var selectedItems = ArrayList<NoteItem>()

    @SuppressLint("NewApi", "ResourceType")
    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        // This is never reached when items is null, because getItemCount then reports 0.
        val item = items!![position]
        holder.run {
            noteText.text = item.text
            if (item.isSelected == true) {
                buttonLayout.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.color_E7F4DF)
            } else {
                buttonLayout.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.color_E7E7E7)
            }
        }
        // With selection disabled, onClick still runs with the existing selected list.
        holder.itemView.setSafeClickListener {
            if (isSelectionEnabled) {
                toggleSelection(item.id!!)
            }
            onClick(getSelectedItems())
            // Rebinds every row so that the tints match the new flags.
            notifyDataSetChanged()
        }
    }


    private fun toggleSelection(id: Int) {
        for (item in items!!) {
            if (id == item.id) {
                // A null flag counts as unselected, so the first tap on it sets the flag to true.
                item.isSelected = !(item.isSelected == true)
            }
        }
        // The selected list is rebuilt from scratch, so its order follows items and not the order
        // of taps.
        selectedItems = ArrayList()
        for (item in items!!) {
            if (item.isSelected!!)
                selectedItems.add(item)
        }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): ArrayList<NoteItem> {
        return selectedItems
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_note, parent, false)

        return NoteViewHolder(v)
    }

    class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buttonLayout: RelativeLayout = itemView.findViewById(R.id.btn_note)
        val noteText: TextView = itemView.findViewById(R.id.tv_note)

    }

    fun setItems(listNew: ArrayList<NoteItem>) {
        items = ArrayList()
        // The list is copied, but the NoteItem objects are shared, so toggling also changes the
        // flags on the caller's objects.
        items!!.addAll(listNew)
        notifyDataSetChanged()

    }
}
