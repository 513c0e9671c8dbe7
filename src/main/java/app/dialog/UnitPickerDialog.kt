/*
 * Shows a dialog for choosing mmol/L or mg/dL. It starts from the boolean stored under "UNIT",
 * where the default true means mmol/L. On OK it dismisses itself and passes the selected choice to
 * onConfirm; Cancel only dismisses.
 */
package app.dialog

import android.content.Context
import app.binding.DialogUnitBinding
import app.ui.BaseDialog
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import utils.Preferences

class UnitPickerDialog(
    context: Context,
    cancelable: Boolean?,
    onConfirm: (Boolean) -> Unit
) : BaseDialog<DialogUnitBinding>(context, cancelable!!) {

    /**
     * Only the constructor assigns this callback, since the setter is private.
     */
    var onConfirm: (Boolean) -> Unit = onConfirm
        private set

    override fun inflateBinding() = DialogUnitBinding.inflate(layoutInflater)

    override fun initData() {
        updateRadioButtons(
            Preferences.getBoolean(
                context,
                "UNIT",
                true
            )
        )
    }

    override fun initListeners() {
        binding.btnCancel.setSafeClickListener { dismiss() }
        // The dialog is dismissed first, then the callback receives mmolSelected as last set by
        // updateRadioButtons.
        binding.btnOk.setSafeClickListener { dismiss(); onConfirm(mmolSelected) }
        // Each unit has a row button and a radio button, and both route through
        // updateRadioButtons, so exactly one radio is checked and it matches mmolSelected.
        binding.btnMgDl.setSafeClickListener { updateRadioButtons(false) }
        binding.rdbMgDl.setSafeClickListener { updateRadioButtons(false) }
        binding.btnMmolL.setSafeClickListener { updateRadioButtons(true) }
        binding.rdbMmolL.setSafeClickListener { updateRadioButtons(true) }
    }

    //Internals

    private var mmolSelected = true

    private fun updateRadioButtons(mmolSelected: Boolean) {
        this.mmolSelected = mmolSelected

        if (mmolSelected) {
            binding.rdbMgDl.isChecked = false
            binding.rdbMmolL.isChecked = true
        } else {
            binding.rdbMgDl.isChecked = true
            binding.rdbMmolL.isChecked = false
        }
    }
}
