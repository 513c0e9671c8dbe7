/*
 * Renders each LanguageModel as a row with a radio button, name, flag and a background chosen by
 * its isActive flag. Tapping the row or its radio button makes that entry's code the active one,
 * passes the code to onLanguageSelected and redraws the whole list. The isActive flags in the
 * shared list are the only selection state, so every bind reads them again.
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

class LanguageAdapter(
    private val context: Context,
    private val languages: List<LanguageModel>?,
    val onLanguageSelected: (String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Sets isActive to true for each entry whose code equals code and false for all others, so
     * entries with a duplicate code all become active; selecting "fr" in [en, fr, de] leaves only
     * fr checked. It throws if languages is null. Being public, it can also set the selection from
     * outside a click.
     */
    fun selectLanguage(code: String) {
        languages!!.forEach { it.isActive = (it.code == code) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(v)
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // This cannot hit a null list, because getItemCount returns 0 then and nothing is bound.
        val item = languages!![position]

        holder.radioButton.isChecked = item.isActive
        holder.labelText.text = item.name

        // Background and radio state both follow isActive, so a recycled row never keeps the look
        // of its previous item.
        if (item.isActive) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_lang_item_s)
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_lang_item_sn)
        }

        // Only these eight codes start a Glide load of a flag drawable with the adapter's context;
        // any other code starts no load.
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

        // The listener captures this position's item and is set again on every bind, so recycled
        // holders report the right code. The selection is updated before the callback runs, so the
        // callback already sees the new flags.
        holder.itemLayout.setSafeClickListener {
            selectLanguage(item.code)
            onLanguageSelected(item.code)
            notifyDataSetChanged()
        }

        holder.radioButton.setSafeClickListener {
            selectLanguage(item.code)
            onLanguageSelected(item.code)
            notifyDataSetChanged()
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = languages?.size ?: 0

    /**
     * Looks up the four row views once per inflated row, and binds reuse them.
     */
    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.rdbCheck)
        val flagIcon: ImageView = itemView.findViewById(R.id.icLang)
        val labelText: TextView = itemView.findViewById(R.id.tvLang)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.layoutItem)
    }
}
