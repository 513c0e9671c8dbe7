package targetdialog

import android.content.Context
import app.binding.DialogSugarTargetBinding
import app.ui.BaseDialog
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import reading.GlucoseRanges
import utils.Preferences

/** The four target ranges of the default condition, in the unit chosen in settings. */
class SugarTargetDialog(context: Context, cancelable: Boolean) : BaseDialog<DialogSugarTargetBinding>(context, cancelable) {

    override fun inflateBinding() = DialogSugarTargetBinding.inflate(layoutInflater)

    override fun initData() {
        val mmolUnit = Preferences.getBoolean(context, "UNIT", true)
        val unit = context.getString(if (mmolUnit) R.string.mmol_l else R.string.mg_dL)
        val range = GlucoseRanges.ranges[0]
        fun show(value: Float) = GlucoseRanges.display(value, mmolUnit).toString()
        binding.tvLow.text = context.getString(R.string.low) + ": < " + show(range.low) + " " + unit
        binding.tvNormal.text = context.getString(R.string.normal) + ": " + show(range.low) + " - " + show(range.normal) + " " + unit
        binding.tvPreDiabetes.text = context.getString(R.string.pre_diabetes) + ": " + show(range.normal) + " - " + show(range.preDiabetes) + " " + unit
        binding.tvDiabetes.text = context.getString(R.string.diabetes) + ": \u2265 " + show(range.preDiabetes) + " " + unit
    }

    override fun initListeners() {
        binding.ivClose.setSafeClickListener { dismiss() }
    }
}
