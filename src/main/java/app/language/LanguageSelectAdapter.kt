/*
 * Shows the same row layout as a language list: each LanguageModel gets a radio button, name, flag
 * and a background picked from its isActive flag. A tap on a row or its radio button rewrites
 * isActive across the list so only entries with that code are active, then sends the code to
 * onLanguageSelected and redraws. Because the selection method is private, the starting selection
 * can only come from the isActive values already in the list passed in.
 */
package app.language

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model.LanguageModel

import com.bumptech.glide.Glide

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener

class LanguageSelectAdapter(
    private val context: Context,
    private val languages: List<LanguageModel>?,
    val onLanguageSelected: (String) -> Unit
) : RecyclerView.Adapter<LanguageSelectAdapter.LanguageSelectViewHolder>() {

    /**
     * For each entry it writes isActive as code equality, so after choosing "de" in [en, de, pt]
     * only de is true. Entries sharing a code are all set active. It throws if languages is null,
     * which cannot happen from a click because a null list binds no rows.
     */
    private fun setSelectedLanguage(code: String) {
        languages!!.forEach { it.isActive = (it.code == code) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageSelectViewHolder {
        // The row is inflated without attaching it, and RecyclerView adds it to the parent.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return LanguageSelectViewHolder(v)
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: LanguageSelectViewHolder, position: Int) {
        // A null list gives zero items, so this line only runs for a non-null list.
        val item = languages!![position]

        holder.radioButton.isChecked = item.isActive
        holder.labelText.text = item.name

        // The selected and unselected backgrounds are both set explicitly, so a reused row shows
        // the state of its current item.
        if (item.isActive) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_lang_item_s)
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_lang_item_sn)
        }

        // Each of the eight known codes loads its own flag drawable through Glide; codes outside
        // this set start no image load.
        when (item.code) {
            "en" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_en).into(holder.flagIcon)
            "de" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_ge).into(holder.flagIcon)
            "es" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_es).into(holder.flagIcon)
            "fr" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_fr).into(holder.flagIcon)
            "hi" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_hi).into(holder.flagIcon)
            "in" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_in).into(holder.flagIcon)
            "pt" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_pt).into(holder.flagIcon)
            "zh" -> Glide.with(context).asDrawable().load(R.drawable.ic_lang_zh).into(holder.flagIcon)
        }

        // The lambda holds this item's code and is replaced on each bind, so a recycled holder
        // reports its current item. The flags change before onLanguageSelected is called, so the
        // callback sees the list already updated.
        holder.itemLayout.setSafeClickListener {
            setSelectedLanguage(item.code)
            onLanguageSelected(item.code)
            notifyDataSetChanged()
        }

        // The radio button gets the same steps as the row, so a tap lands on the same selection
        // whichever view receives it.
        holder.radioButton.setSafeClickListener {
            setSelectedLanguage(item.code)
            onLanguageSelected(item.code)
            notifyDataSetChanged()
        }
    }

    /**
     * Reports zero rows when languages is null.
     */
    override fun getItemCount(): Int = languages?.size ?: 0

    /**
     * Holds the row's radio button, flag, label and container, found once when the row is created.
     */
    class LanguageSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.rdbCheck)
        val flagIcon: ImageView = itemView.findViewById(R.id.icLang)
        val labelText: TextView = itemView.findViewById(R.id.tvLang)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.layoutItem)
    }
}
