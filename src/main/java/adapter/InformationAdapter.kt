/*
 * Shows InformationModel items as image-and-title rows in a RecyclerView and reports taps through
 * onClick. The whole list is swapped by updateList, and each row is rebound from the current list,
 * so a tap always reports the item the row shows at that moment.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model.InformationModel
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener

/**
 * The articles' images and titles; a tap passes the article's id (its index in the full list).
 */
class InformationAdapter(
    private val context: Context,
    private var items: List<InformationModel>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<InformationAdapter.ViewHolder>() {

    /**
     * Copies the given list, so later changes to the caller's list reach the rows only through
     * another updateList; notifyDataSetChanged then rebinds every visible row.
     */
    fun updateList(list: List<InformationModel>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_information, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.image)
        holder.title.text = item.title
        // Set again on every bind, replacing the listener of a recycled row, so a tap reports this
        // item's id rather than that of the item the holder showed before.
        holder.itemView.setSafeClickListener { onClick(item.id) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_image)
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }
}
