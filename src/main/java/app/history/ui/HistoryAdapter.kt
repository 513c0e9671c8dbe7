/*
 * Shows glucose history readings in a RecyclerView and, when ads are enabled, ad IDs exist and the
 * remote flag is on, reserves position 1 for a native ad. The constructor and updateList insert a
 * placeholder History at index 1 under that same three-part condition. getItemViewType maps
 * position 1 to the ad type under the same condition, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches to bindHistoryItem or bindAdView. adsShownCount is
 * shared between refreshAds and bindAdView and limits ad requests to one per list update.
 */
package app.history.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.FullScreenAdCallback
import com.ads.sapp.admob.AdManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.bumptech.glide.Glide
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import history.History
import utils.Preferences
import reading.ConditionInfo
import reading.GlucoseRanges
import reading.ReadingDetail
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.ViewUtils
import java.text.SimpleDateFormat

class HistoryAdapter(
    val context: Context,
    private var items: ArrayList<History>?,
    private var adsEnabled: Boolean,
    val onResult: (History) -> Unit,
    val onEdit: (History) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; anything
     * other than normalViewType gets the ad layout.
     */
    private val normalViewType = 0
    private val adViewType = 1
    /**
     * Counts binds of position 1 since the last refreshAds reset, so bindAdView can tell the first
     * bind from later ones.
     */
    private var adsShownCount = 0

    init {

        Log.e("check_ads", "isNetWordUMP: $adsEnabled")
        Log.e("check_ads", "listIDAdsNativeAll: ${ConstantIdAds.listIDAdsNativeAll.size}")
        Log.e("check_ads", "native_all_tracker: ${ConstantRemote.native_all_tracker}")
        Log.e("check_ads", "listTracker!!.size: ${items!!.size}")

        // The placeholder goes into the list passed to the constructor itself, not a copy. An
        // empty list gets no placeholder. A one-item list becomes two items, with the ad last.
        if (adsEnabled && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_tracker) {
            if (items!!.size > 0) {
                Log.e("check_ads", "ads add")
                // Placeholder entry at position 1 that reserves the slot for the native ad
                items!!.add(1, History(9999, "", 0f, 0f, 0L, null, ReadingDetail(
                    ConditionInfo("", ""), 0f, 0f, 0f, 0), ""
                ))
            }
        }
    }

    /**
     * Puts the ad placeholder back after updateList has rebuilt items from entries without one,
     * and zeroes adsShownCount so the next bind of position 1 requests a fresh ad. The counter is
     * reset only when the ad condition holds.
     */
    private fun refreshAds() {
        Log.e("check_ads", "ads update")

        if (adsEnabled && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_tracker) {
            if (items!!.size > 0) {
                items!!.add(1, History(9999, "", 0f, 0f, 0L, null, ReadingDetail(
                    ConditionInfo("", ""), 0f, 0f, 0f, 0), ""
                ))
            }
            adsShownCount = 0
        }
    }

    /**
     * The loading layout is shown first, then swapped out for the show layout when the ad arrives.
     * If the request fails, or anything throws, the container is left empty, so the slot is blank
     * rather than stuck on the loading view.
     */
    private fun loadNativeAd(holder: AdViewHolder) {
        try {
            // Clears views left in a recycled holder before adding the loading layout, so only one
            // ad view is ever present.
            holder.adContainer.removeAllViews()

            val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_load_item, null) as NativeAdView
            holder.adContainer.addView(adView)

            if (adsEnabled && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_tracker ) {
                AdManager.getInstance().requestNativeAd(context, ConstantIdAds.listIDAdsNativeAll, object : FullScreenAdCallback() {
                    override fun onAdFailedToLoad(e: LoadAdError?) {
                        holder.adContainer.removeAllViews()
                    }

                    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                        val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_show_item, null) as NativeAdView
                        // The loading view is removed before the loaded ad view is added, so the
                        // two never stack.
                        holder.adContainer.removeAllViews()
                        holder.adContainer.addView(adView)
                        AdManager.getInstance().showNativeAd(unifiedNativeAd, adView)
                    }
                })
            } else {
                // When ads are off at bind time, the slot is hidden instead of showing an empty
                // container.
                holder.adContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            holder.adContainer.removeAllViews()
        }
    }

    // The ad is only loaded the first time its slot is bound after a list update
    private fun bindAdView(adHolder: AdViewHolder, position: Int) {
        // Example: the first bind of position 1 brings the count to 1, which is below 2, so an ad
        // is loaded. Scrolling back to it brings the count to 2, so no new request is made.
        if (position == 1) adsShownCount += 1
        if (adsShownCount < 2 && position == 1) {
            loadNativeAd(adHolder)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
    override fun getItemViewType(position: Int): Int {
        // Must test the same condition as init and refreshAds, so that position 1 is treated as an
        // ad exactly when the placeholder sits there.
        return if (adsEnabled && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_tracker) {
            if (position == 1) adViewType else normalViewType
        } else {
            normalViewType
        }
    }

    /**
     * Fills one reading row: the unit label from the "UNIT" preference (true, the default, means
     * mmol/L), the value formatted for that unit by GlucoseRanges.display, the timestamp formatted
     * as day/month/year plus 24-hour time, and the localized condition and target labels.
     */
    @SuppressLint("NewApi", "ResourceType", "SimpleDateFormat")
    fun bindHistoryItem(holder: HistoryViewHolder, position: Int) {
        val history = items!![position]
        Glide.with(context).asDrawable().load(R.drawable.ic_more_edit).into(holder.moreIcon)
        holder.moreIcon.setColorFilter(ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.black))
        val mmolUnit = Preferences.getBoolean(context, "UNIT", true)
        if(mmolUnit){
            holder.unitText.setText(context.getString(R.string.mmol_l))
        }else{
            holder.unitText.setText(context.getString(R.string.mg_dL))
        }

        val value = GlucoseRanges.display(history.valueInput!!, mmolUnit)
        holder.valueText.setText("$value")
        Log.e("timeDate","timeDate $position: $history")
        val dateFormat = SimpleDateFormat("dd/MM/yyyy \ua78f HH:mm")
        holder.timeText.setText(dateFormat.format(history.timeDate))


        // Condition is stored as a fixed English key and mapped here to a localized string. A key
        // not listed leaves conditionText untouched.
        when(history.targetRange!!.conditionInfo!!.condition){
            "Default" -> holder.conditionText.setText(context.getString(R.string.Default))
            "Before a meal" -> holder.conditionText.setText(context.getString(R.string.Before_a_meal))
            "Fasting" -> holder.conditionText.setText(context.getString(R.string.Fasting))
            "After a meal (1-2h)" -> holder.conditionText.setText(context.getString(R.string.After_a_meal_1_2h))
            "Before exercise" -> holder.conditionText.setText(context.getString(R.string.Before_exercise))
            "After exercise" -> holder.conditionText.setText(context.getString(R.string.After_exercise))
            "All type" -> holder.conditionText.setText(context.getString(R.string.All_type))
            "Asleep" -> holder.conditionText.setText(context.getString(R.string.Asleep))

        }
        Log.e("abcd","sugarTarget: ${history.sugarTarget}")
        // Each target sets the label, the background drawable and the matching colour on both
        // value and unit text, so those four views stay consistent for the category.
        when(history.sugarTarget){
            "Normal" -> {
                holder.targetText.setText(context.getString(R.string.normal))
                holder.valueBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radius_history_normal))
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.color_001705))
                holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.color_001705))
            }
            "Pre - Diabetes" -> {
                holder.targetText.setText(context.getString(R.string.pre_diabetes))
                holder.valueBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radius_history_pre_diabetes))
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.color_353000))
                holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.color_353000))
            }
            "Diabetes" -> {
                holder.targetText.setText(context.getString(R.string.diabetes))
                holder.valueBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radius_history_diabetes))
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.color_330000))
                holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.color_330000))
            }
            "Low" -> {
                holder.targetText.setText(context.getString(R.string.low))
                holder.valueBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_radius_history_low))
                holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.color_121268))
                holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.color_121268))
            }
        }

        // Listeners are set on every bind so they capture this position's History. A tap on the
        // row goes to onResult, and a tap on the more button goes to onEdit.
        ViewUtils.setSafeClickListener(holder.itemView) { onResult(history) }
        ViewUtils.setSafeClickListener(holder.moreButton) { onEdit(history) }

    }

    /**
     * Copies listNew into a fresh ArrayList so that inserting the placeholder does not change the
     * caller's list. refreshAds must run before notifyDataSetChanged so the placeholder is in
     * place when rows are rebound.
     */
    fun	updateList(listNew: ArrayList<History>){
        items =	ArrayList()
        items!!.addAll(listNew)
        refreshAds()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches by holder class, which onCreateViewHolder chose from getItemViewType, so each
        // position gets the binder that matches its layout.
        if (holder is HistoryViewHolder) {
            bindHistoryItem(holder, position)
        } else if (holder is AdViewHolder) {
            bindAdView(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == normalViewType) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
            HistoryViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_rcv_ads, parent, false)
            AdViewHolder(view)
        }
    }

    /**
     * Holds the container that loadNativeAd fills with the loading or loaded ad view.
     */
    class AdViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val adContainer: RelativeLayout = itemView.findViewById(R.id.native_item)
    }

    /**
     * Looks up each row view once per inflated layout, so bindHistoryItem only sets content and
     * colours.
     */
    class HistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val valueBackground: LinearLayout = itemView.findViewById(R.id.bg_value)
        val valueText: TextView = itemView.findViewById(R.id.tv_value)
        val unitText: TextView = itemView.findViewById(R.id.tv_unit)
        val targetText: TextView = itemView.findViewById(R.id.tv_sugar_target)
        val conditionText: TextView = itemView.findViewById(R.id.tv_condition)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        val moreButton: RelativeLayout = itemView.findViewById(R.id.btn_more)
        val moreIcon: ImageView = itemView.findViewById(R.id.iv_more)
    }
}
