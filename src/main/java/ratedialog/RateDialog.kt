/*
 * Shows a five-star rating dialog whose button sends low ratings to one callback and higher ones
 * to another. setRating redraws the stars on each tap and runs once in onCreate, so the default
 * five show filled. Nothing here dismisses the dialog; that is left to the callbacks.
 */
package ratedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener

/**
 * One to five stars and a button: up to [LOW_RATING] stars calls [onEmail], more calls
 * [onReview]; the close icon calls [onCancel].
 */
class RateDialog(
    context: Context,
    cancelable: Boolean,
    private val onEmail: () -> Unit,
    private val onReview: () -> Unit,
    private val onCancel: () -> Unit
) : Dialog(context) {
    /** The stars chosen. */
    var rating = 5
        private set

    private val stars = intArrayOf(R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5)

    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android takes window features only before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        stars.forEachIndexed { i, id -> findViewById<ImageView>(id).setSafeClickListener { setRating(i + 1) } }
        findViewById<ImageView>(R.id.iv_close).setSafeClickListener { onCancel() }
        // With LOW_RATING at 3, one to three stars call onEmail, and four or five call onReview.
        findViewById<android.view.View>(R.id.tv_rate).setSafeClickListener { if (rating <= LOW_RATING) onEmail() else onReview() }
        setRating(rating)
    }

    private fun setRating(stars: Int) {
        rating = stars
        // Stars before the count use ic_star, so rating 2 fills the first two.
        this.stars.forEachIndexed { i, id ->
            findViewById<ImageView>(id).setImageResource(if (i < stars) R.drawable.ic_star else R.drawable.ic_tab_off)
        }
    }

    companion object {
        const val LOW_RATING = 3
    }
}
