/*
 * Gives dialogs a fixed setup order. On creation it drops the title bar, inflates the subclass's
 * binding, makes it the content, and paints the window white at full width and content height.
 * Only then does the subclass fill data and attach listeners.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is the binding from [inflateBinding]; [cancelable] says whether back or
 * a tap outside closes it.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context, cancelable: Boolean) : Dialog(context) {
    /**
     * Assigned in onCreate, which the platform runs when the dialog is first created or shown;
     * reading it earlier throws.
     */
    protected lateinit var binding: VB
        private set

    init {
        setCancelable(cancelable)
    }

    abstract fun inflateBinding(): VB

    abstract fun initData()

    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, because the window requires feature requests to come
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = inflateBinding()
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initData()
        initListeners()
    }
}
