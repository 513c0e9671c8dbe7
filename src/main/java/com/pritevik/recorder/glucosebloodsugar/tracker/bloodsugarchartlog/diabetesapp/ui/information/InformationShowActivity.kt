/*
 * Shows one information entry in full, chosen by the KEY_INFORMATION extra, and lists the other
 * five underneath; tapping one of those makes it the shown entry. setupViews sets up the banner
 * and toolbar, reads the index, creates the adapter on an empty list and then calls
 * loadInformation. That method rebuilds all six entries, fills the header from the chosen one and
 * passes the rest to the adapter. Going back returns RESULT_OK to the caller.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.information

import android.view.View
import androidx.core.content.ContextCompat
import adapter.InformationAdapter
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.ads.sapp.admob.AdManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model.InformationModel
import app.binding.InformationShowBinding
import java.util.ArrayList

class InformationShowActivity : BaseActivity<InformationShowBinding>(InformationShowBinding::inflate) {
    /**
     * Replaced on every loadInformation call; afterwards it holds only the five entries that are
     * not shown in the header.
     */
    private var list: ArrayList<InformationModel> = ArrayList()
    /**
     * Nullable but forced with !! in loadInformation, so it must be assigned before the first call
     * to loadInformation, as setupViews does.
     */
    private var adapter: InformationAdapter? = null
    /**
     * Index into the full six-entry list, valid from 0 to 5; any other value makes
     * list[shownIndex] throw.
     */
    private var shownIndex = 0

    override fun setupViews() {
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBanner.size > 0 && ConstantRemote.banner) {
            AdManager.getInstance().loadBanner(this, ConstantIdAds.listIDAdsBanner)
            binding.rlBanner.visibility = View.VISIBLE
        } else {
            binding.rlBanner.visibility = View.GONE
        }
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        // The toolbar title text is set but stays invisible on this screen.
        binding.viewTop.tvToolBar.visibility = View.INVISIBLE
        binding.viewTop.tvToolBar.text = getText(R.string.information)

        // A missing extra means entry 0.
        shownIndex = intent.getIntExtra("KEY_INFORMATION", 0)

        list = ArrayList()

        adapter = InformationAdapter(
            this, list
        ) {
            shownIndex = it
            loadInformation()
        }
        binding.rcvInformation.adapter = adapter
        loadInformation()
    }

    private fun loadInformation() {
        // Rebuilt in full each time so that shownIndex indexes the original order, not the shortened
        // list from the last call.
        list = ArrayList()
        list.add(
            InformationModel(
                0,
                R.drawable.information_0,
                getString(R.string.information_0),
                getString(R.string.content_infor_0),
                getString(R.string.link_infor_0)
            )
        )
        list.add(
            InformationModel(
                1,
                R.drawable.information_1,
                getString(R.string.information_1),
                getString(R.string.content_infor_1),
                getString(R.string.link_infor_1)
            )
        )
        list.add(
            InformationModel(
                2,
                R.drawable.information_2,
                getString(R.string.information_2),
                getString(R.string.content_infor_2),
                getString(R.string.link_infor_2)
            )
        )
        list.add(
            InformationModel(
                3,
                R.drawable.information_3,
                getString(R.string.information_3),
                getString(R.string.content_infor_3),
                getString(R.string.link_infor_3)
            )
        )
        list.add(
            InformationModel(
                4,
                R.drawable.information_4,
                getString(R.string.information_4),
                getString(R.string.content_infor_4),
                getString(R.string.link_infor_4)
            )
        )
        list.add(
            InformationModel(
                5,
                R.drawable.information_5,
                getString(R.string.information_5),
                getString(R.string.content_infor_5),
                getString(R.string.link_infor_5)
            )
        )

        // For example, with shownIndex = 2 the header shows entry 2 and the list below shows 0, 1, 3,
        // 4, 5.
        binding.ivInformation.setBackground(ContextCompat.getDrawable(this, list[shownIndex].image))
        binding.itemFull.tvTitle.text = list[shownIndex].title
        binding.itemFull.tvContent.text = list[shownIndex].content
        binding.itemFull.tvLink.text = list[shownIndex].link
        // the list below shows only the other entries
        list.removeAt(shownIndex)
        // Passes the shortened list, so the header entry does not appear in the list below.
        adapter!!.updateList(list)
        // Scrolls back to the top so the new header entry is in view after a pick from further
        // down.
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * RESULT_OK here is what makes InformationActivity rebuild its banner when this screen
     * returns.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finishActivity()
    }

    override fun setupListeners() {
        // The left toolbar icon goes through the same back path, including RESULT_OK.
        binding.viewTop.ivLeft.setSafeClickListener {
            onBackPressed()
        }
    }

}
