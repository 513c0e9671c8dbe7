/*
 * Supplies a ViewPager with its intro pages, each inflated on demand from a drawable, a title
 * string and a text string. The inflated view is itself the page key returned from
 * instantiateItem, which is why isViewFromObject compares by identity and destroyItem casts the
 * key back to a View to remove it.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R

/** The three intro pages: image, title and text. */
class IntroPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Each entry is (drawable, title string, text string) in page order, and getCount follows this
     * list's size.
     */
    private val pages = listOf(
        Triple(R.drawable.information_0, R.string.intro_title_0, R.string.intro_text_0),
        Triple(R.drawable.information_1, R.string.intro_title_1, R.string.intro_text_1),
        Triple(R.drawable.information_2, R.string.intro_title_2, R.string.intro_text_2)
    )

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false and added by hand, because the pager expects
        // instantiateItem itself to put the page into the container.
        val view = LayoutInflater.from(context).inflate(R.layout.item_intro, container, false)
        val (image, title, text) = pages[position]
        view.findViewById<ImageView>(R.id.iv_image).setImageResource(image)
        view.findViewById<TextView>(R.id.tv_title).setText(title)
        view.findViewById<TextView>(R.id.tv_content).setText(text)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
