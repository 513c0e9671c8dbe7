/*
 * Shows a user's glucose history in a RecyclerView, mixing reading rows with up to two native ad
 * rows. When ads are enabled (showAds, a non-empty native ad id list and the remote flag all
 * true), empty History rows are inserted into the list at indexes 1 and 4. getItemViewType maps
 * those same positions to the ad layout, so the list contents and the view types must agree on
 * those indexes. Reading rows are styled from their stored sugarTarget and condition strings, and
 * they pass taps, edits and deletes back to the caller through three callbacks. Ad rows request a
 * native ad the first time each slot binds, and updateList rebuilds the list, reinserts the ad
 * rows and resets the bind counters.
 */
package app.history

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ads.sapp.admob.AdManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import history.History
import java.text.SimpleDateFormat
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import callback.FullScreenAdCallback
import reading.ConditionInfo
import reading.GlucoseRanges
import reading.ReadingDetail
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import utils.Preferences

/**
 * Takes the records and three callbacks from the screen. resultCallback gets taps on a row, while
 * editCallback and deleteCallback get the choices from the row's popup menu. When ads are enabled,
 * the records list must be non-null because init dereferences it with !!, and that list is changed
 * in place when ad rows are added.
 */
class HistoryAdapter(
    val context: Context,
    private var records: ArrayList<History>?,
    private val showAds: Boolean,
    val resultCallback: (record: History) -> Unit,
    private val editCallback: (record: History) -> Unit,
    private val deleteCallback: (record: History) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; any value other
     * than TYPE_HISTORY gets the ad layout.
     */
    private val TYPE_HISTORY = 0
    private val TYPE_ADS = 1
    /**
     * Count how many times the ad slots at positions 1 and 4 have been bound, so each slot loads
     * an ad on its first bind only; processList sets both back to zero.
     */
    private var firstAdCount = 0
    private var secondAdCount = 0
    /**
     * The last toast shown for a sample record, kept so that a new tap can cancel it before
     * showing another.
     */
    private var toast: Toast? = null

    /**
     * Inserts the ad rows into the list given to the constructor, using the same steps processList
     * runs for updateList. Example: with six records the loop inserts at 1, pushing old item 1 to
     * index 2, then inserts at 4, giving r0, ad, r1, r2, ad, r3, r4, r5. With zero records nothing
     * is added.
     */
    init {
        if (showAds && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_history) {
            // A single record gets one ad after it at index 1, because a second slot at 4 cannot
            // be reached.
            if (records!!.size == 1) {
                records!!.add(1, History(9999, "", 0f, 0f, 0, null, ReadingDetail(ConditionInfo("", ""), 0f, 0f, 0f, 0), ""))
            } else if (records!!.size == 4) {
                // the ad at index 4 lies past the original size, so five slots are walked
                for (i in 0 until 5) {
                    if (i == 1 || i == 4) {
                        records!!.add(i, History(9999, "", 0f, 0f, 0, null, ReadingDetail(ConditionInfo("", ""), 0f, 0f, 0f, 0), ""))
                    }
                }
            } else {
                // The range is fixed at the starting size, while each insert shifts later records
                // down one place, so the second ad lands at index 4 among the shifted items. With
                // two or three records only the ad at 1 is added, since i never reaches 4.
                for (i in 0 until records!!.size) {
                    if (i == 1 || i == 4) {
                        records!!.add(i, History(9999, "", 0f, 0f, 0, null, ReadingDetail(ConditionInfo("", ""), 0f, 0f, 0f, 0), ""))
                    }
                }
            }
        }
    }

    /**
     * Must match where the ad rows were inserted. The same three conditions are read again here,
     * so positions 1 and 4 are treated as ads only while all three still hold.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAds && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_history) {
            if (position == 1 || position == 4) TYPE_ADS else TYPE_HISTORY
        } else {
            TYPE_HISTORY
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = records?.size ?: 0

    /**
     * TYPE_HISTORY inflates a reading row; every other type inflates the ad container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HISTORY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
            HistoryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rcv_ads, parent, false)
            NativeAdViewHolder(view)
        }
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder rather than on the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryViewHolder -> bindHistoryHolder(holder, position)
            is NativeAdViewHolder -> bindAdHolder(holder, position)
        }
    }

    /**
     * Fills a reading row. Records whose sugarTarget contains "Sample" get fixed Default/Normal
     * styling, no menu, and a toast on tap. All other records are styled from their stored
     * condition and target strings and report a tap through resultCallback. Assumes valueInput is
     * set and, for non-sample records, that targetRange and its conditionInfo are non-null, since
     * each is read with !!.
     */
    @SuppressLint("NewApi", "ResourceType", "SimpleDateFormat")
    fun bindHistoryHolder(holder: HistoryViewHolder, position: Int) {
        val item = records!![position]
        // The UNIT preference picks the unit for both the label and the value; with no saved value
        // it defaults to true, which selects mmol/L.
        val mmolUnit = Preferences.getBoolean(context, "UNIT", true)
        if (item.sugarTarget.orEmpty().contains("Sample")) {
            if (mmolUnit) {
                holder.tvUnit.text = context.getString(R.string.mmol_l)
            } else {
                holder.tvUnit.text = context.getString(R.string.mg_dL)
            }
            // Sample values are shown in the unit of the label, like any other record.
            holder.tvValue.text = GlucoseRanges.display(item.valueInput!!, mmolUnit).toString()
            val dateFormat = SimpleDateFormat("dd/MM/yyyy \ua78f HH:mm")
            holder.tvTime.text = dateFormat.format(item.timeDate)
            holder.tvCondition.text = context.getString(R.string.Default)
            holder.tvSugarTarget.text = context.getString(R.string.normal)
            holder.bgValue.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_history_normal)
            holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_001705))
            holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.color_001705))
            // INVISIBLE rather than GONE keeps the button's space, so sample rows keep the same
            // layout as other rows.
            holder.btnMore.visibility = View.INVISIBLE
            holder.itemView.setSafeClickListener {
                // Cancelling the previous toast first keeps repeated taps from queuing several
                // copies of the message.
                if (toast != null) {
                    toast?.cancel()
                }
                toast = Toast.makeText(context, context.getString(R.string.default_records_cannot_be_edited), Toast.LENGTH_SHORT)
                toast?.show()
            }
        } else {
            if (mmolUnit) {
                holder.tvUnit.text = context.getString(R.string.mmol_l)
            } else {
                holder.tvUnit.text = context.getString(R.string.mg_dL)
            }
            holder.tvValue.text = GlucoseRanges.display(item.valueInput!!, mmolUnit).toString()
            Log.e("timeDate", "timeDate $position: ${item.timeDate}")
            holder.tvTime.text = SimpleDateFormat("dd/MM/yyyy \ua78f HH:mm").format(item.timeDate)
            // Maps the stored English condition string to its localized label; a string that
            // matches none of the cases leaves the text view as it was.
            when (item.targetRange!!.conditionInfo!!.condition) {
                "Default" -> holder.tvCondition.text = context.getString(R.string.Default)
                "Before a meal" -> holder.tvCondition.text =  context.getString(R.string.Before_a_meal)
                "Fasting" -> holder.tvCondition.text =  context.getString(R.string.Fasting)
                "After a meal (1-2h)" -> holder.tvCondition.text =  context.getString(R.string.After_a_meal_1_2h)
                "Before exercise" -> holder.tvCondition.text =  context.getString(R.string.Before_exercise)
                "After exercise" -> holder.tvCondition.text =  context.getString(R.string.After_exercise)
                "All type" -> holder.tvCondition.text =  context.getString(R.string.All_type)
                "Asleep" -> holder.tvCondition.text =  context.getString(R.string.Asleep)
            }
            // Each target sets the label, background and text colours together. The four branches
            // match Normal, Pre - Diabetes, Diabetes and Low exactly.
            when (item.sugarTarget) {
                "Normal" -> {
                    holder.tvSugarTarget.text = context.getString(R.string.normal)
                    holder.bgValue.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_history_normal)
                    holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_001705))
                    holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.color_001705))
                }
                "Pre - Diabetes" -> {
                    holder.tvSugarTarget.text = context.getString(R.string.pre_diabetes)
                    holder.bgValue.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_history_pre_diabetes)
                    holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_353000))
                    holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.color_353000))
                }
                "Diabetes" -> {
                    holder.tvSugarTarget.text = context.getString(R.string.diabetes)
                    holder.bgValue.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_history_diabetes)
                    holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_330000))
                    holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.color_330000))
                }
                "Low" -> {
                    holder.tvSugarTarget.text = context.getString(R.string.low)
                    holder.bgValue.background = ContextCompat.getDrawable(context, R.drawable.bg_radius_history_low)
                    holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_121268))
                    holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.color_121268))
                }
            }
            holder.itemView.setSafeClickListener {
                resultCallback(item)
            }
            holder.btnMore.visibility = View.VISIBLE
            // The more button logs an analytics event, then opens the edit/delete popup anchored
            // to the button itself.
            holder.btnMore.setSafeClickListener {
                AnalyticsTracker.logEvent(context, "history_record_see_more_click")
                showPopupMenu(holder.btnMore, item)
            }
        }
    }

    /**
     * Each bind of slot 1 or 4 bumps its counter before the check, so the first bind sees 1 and
     * loads, while later binds see 2 or more and leave the container untouched. Example: scrolling
     * slot 4 off and back on binds it a second time, secondAdCount becomes 2, and no new request
     * is made.
     */
    private fun bindAdHolder(holder: NativeAdViewHolder, position: Int) {
        if (position == 1) {
            firstAdCount++
        }
        if (position == 4) {
            secondAdCount++
        }
        if (firstAdCount < 2 && position == 1) {
            loadNativeAd(holder)
        }else if (secondAdCount < 2 && position == 4) {
            loadNativeAd(holder)
        }
    }

    /**
     * Replaces the list with a fresh copy of listNew, so the ad rows are inserted into the copy
     * and not into the caller's list, then redraws everything.
     */
    fun updateList(listNew: ArrayList<History>) {
        records = ArrayList()
        records!!.addAll(listNew)
        processList()
        notifyDataSetChanged()
    }

    /**
     * Runs the same insertion as init, plus a reset of both ad counters so the new ad rows each
     * load once more. When ads are off, the counters are left as they were.
     */
    private fun processList() {
        if (showAds && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_history) {
            if (records!!.size == 1) {
                records!!.add(1, History(9999, "", 0f, 0f, 0, null, ReadingDetail(ConditionInfo("", ""), 0f, 0f, 0f, 0), ""))
            } else if (records!!.size == 4) {
                for (i in 0 until 5) {
                    if (i == 1 || i == 4) {
                        records!!.add(i, History(9999, "", 0f, 0f, 0, null, ReadingDetail(ConditionInfo("", ""), 0f, 0f, 0f, 0), ""))
                    }
                }
            } else {
                for (i in 0 until records!!.size) {
                    if (i == 1 || i == 4) {
                        records!!.add(i, History(9999, "", 0f, 0f, 0, null, ReadingDetail(ConditionInfo("", ""), 0f, 0f, 0f, 0), ""))
                    }
                }
            }
            firstAdCount = 0
            secondAdCount = 0
        }
    }

    /**
     * Shows a loading layout in the ad container at once, then swaps it for the ad display layout
     * when the request succeeds. If the ad conditions no longer hold, the container is hidden
     * instead; a failed request or any exception leaves it empty.
     */
    private fun loadNativeAd(holder: NativeAdViewHolder) {
        try {
            holder.nativeItem.removeAllViews()
            val nativeAdView = LayoutInflater.from(context).inflate(R.layout.layout_native_load_item, null) as NativeAdView
            holder.nativeItem.addView(nativeAdView)

            if (showAds && ConstantIdAds.listIDAdsNativeAll.size > 0 && ConstantRemote.native_all_history) {
                // The request goes through AdManager with the full list of native ad ids; the
                // callback runs later and writes into the holder captured here.
                AdManager.getInstance().requestNativeAd(context, ConstantIdAds.listIDAdsNativeAll, object :
                    FullScreenAdCallback() {
                    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                        // A separate layout displays the loaded ad; it replaces the loading view
                        // before showNativeAd is handed the ad and this view.
                        val nativeAdView = LayoutInflater.from(context).inflate(R.layout.layout_native_show_item, null) as NativeAdView
                        holder.nativeItem.removeAllViews()
                        holder.nativeItem.addView(nativeAdView)
                        AdManager.getInstance().showNativeAd(unifiedNativeAd, nativeAdView)
                    }

                    // On failure the container is left empty rather than hidden.
                    override fun onAdFailedToLoad(e: LoadAdError) {
                        holder.nativeItem.removeAllViews()
                    }
                })
            } else {
                // GONE also removes the container's space from the row.
                holder.nativeItem.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any error while inflating or requesting is printed and the container cleared, so a
            // half-built ad view is not left showing.
            e.printStackTrace()
            holder.nativeItem.removeAllViews()
        }
    }


    /**
     * Opens a small edit/delete menu centred under the anchor button. The layout is measured with
     * UNSPECIFIED specs before it is shown, because its width is needed for centring and is not
     * known until then.
     */
    private fun showPopupMenu(anchorView: View, item: History) {
        // Lấy vị trí của anchorView (chứ button) trên màn hình
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // Tạo PopupWindow với layout từ XML
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_history_more, null)

        // Đo kích thước popup layout để có thể tính toán chính xác
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val popupWindow = PopupWindow(context)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView = popupView
        // Focusable lets the popup take input focus while it is shown.
        popupWindow.isFocusable = true

        // Centres the popup on the anchor. Example: with the anchor at x 900, width 40, and a
        // popup 200 wide, x = 900 - (200 - 40) / 2 = 820. The y value places the popup's top 10
        // pixels above the anchor's bottom edge.
        val x = location[0] - (popupView.measuredWidth - anchorView.width) / 2
        val y = location[1] + anchorView.height - 10

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)

        // Xử lý sự kiện
        popupView.findViewById<View>(R.id.btn_edit).setOnClickListener {
            // Each option closes the popup before running its callback with the record captured
            // when the menu opened.
            popupWindow.dismiss()
            editCallback(item)
        }
        popupView.findViewById<View>(R.id.btn_delete).setOnClickListener {
            popupWindow.dismiss()
            deleteCallback(item)
        }
    }



    /**
     * Holds the views of one reading row, looked up once when the holder is created.
     */
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bgValue: LinearLayout = itemView.findViewById(R.id.bg_value)
        val tvValue: TextView = itemView.findViewById(R.id.tv_value)
        val tvUnit: TextView = itemView.findViewById(R.id.tv_unit)

        val tvSugarTarget: TextView = itemView.findViewById(R.id.tv_sugar_target)
        val tvCondition: TextView = itemView.findViewById(R.id.tv_condition)

        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val btnMore: RelativeLayout = itemView.findViewById(R.id.btn_more)
    }

    /**
     * Holds the container that loadNativeAd fills and clears.
     */
    class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nativeItem: RelativeLayout = itemView.findViewById(R.id.native_item)
    }
}
