package app.dialog

import android.content.Context
import app.binding.DialogUnitBinding
import app.ui.BaseDialog
import app.ui.onClick
import app.util.Preferences

class UnitPickerDialog(
    context: Context,
    isAboutFeat: Boolean?,
    onConfirm: (Boolean) -> Unit
) : BaseDialog<DialogUnitBinding>(context, isAboutFeat!!) {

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
        binding.btnCancel.onClick { dismiss() }
        binding.btnOk.onClick { dismiss(); onConfirm(mmolSelected) }
        binding.btnMgDl.onClick { updateRadioButtons(false) }
        binding.rdbMgDl.onClick { updateRadioButtons(false) }
        binding.btnMmolL.onClick { updateRadioButtons(true) }
        binding.rdbMmolL.onClick { updateRadioButtons(true) }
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
