/*
 * Lists six fixed information entries and opens the chosen one in InformationShowActivity, showing
 * a shared interstitial ad first when one is ready. setupViews shows or hides the banner, starts
 * loading the interstitial into ConstantIdAds.mInterAll and builds the list. A click goes through
 * the ad check, then openDetail and startScreen, which launch the detail screen through launcher.
 * When that screen returns RESULT_OK, launcher rebuilds the banner container. The interstitial
 * slot is shared static state: it is cleared after each display and refilled only while it is
 * empty.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.information

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import adapter.InformationAdapter
import interstitial.InterAdCallback
import interstitial.InterAdManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.ads.sapp.admob.AdManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.all.model.InformationModel
import app.binding.InformationBinding
import java.util.ArrayList

class InformationActivity : BaseActivity<InformationBinding>(InformationBinding::inflate) {
    private var list: ArrayList<InformationModel> = ArrayList()
    /**
     * Assigned in loadInformation; its click callback passes on the value that openDetail uses as
     * the entry index.
     */
    private lateinit var adapter: InformationAdapter

    /**
     * Runs when the detail screen returns. That screen sets RESULT_OK on back, so each return
     * re-creates the banner, while any other result code leaves it untouched.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            try {
                // Clearing first keeps repeated returns from stacking banner layouts in the
                // container.
                binding.rlBanner.removeAllViews()
                // The banner needs network, at least one banner id and the remote banner flag; if
                // any of these fails, the container is hidden.
                if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBanner.size > 0 && ConstantRemote.banner) {
                    val layout: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null, false) as RelativeLayout
                    binding.rlBanner.addView(layout)
                    AdManager.getInstance().loadBanner(this, ConstantIdAds.listIDAdsBanner)
                    binding.rlBanner.visibility = View.VISIBLE
                } else {
                    binding.rlBanner.visibility = View.GONE
                }
            } catch (e: Exception) {
                // a failed banner refresh is ignored
            }
        }
    }

    override fun setupViews() {
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBanner.size > 0 && ConstantRemote.banner) {
            AdManager.getInstance().loadBanner(this, ConstantIdAds.listIDAdsBanner)
            binding.rlBanner.visibility = View.VISIBLE
        } else {
            binding.rlBanner.visibility = View.GONE
        }
        // Started before the list exists, so an ad may already be in mInterAll by the first click.
        loadInterAd()
        binding.apply {
            viewTop.ivRight.visibility = View.INVISIBLE
            viewTop.tvToolBar.text = getText(R.string.information)
            loadInformation()
        }
    }

    private fun loadInformation() {
        // Six fixed entries whose ids, images and strings all share the numbering 0 to 5.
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

        // For example, tapping entry 3 with network, ids present, both inter flags on and an ad
        // loaded shows the ad, and entry 3 opens only when it closes. If a condition fails, no ad
        // is loaded or showing throws, entry 3 opens at once.
        adapter = InformationAdapter(
            this, list
        ) {
            // Showing also needs inter_all_information, which loadInterAd does not check, so an ad
            // can be loaded but not used on this screen.
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsInterAll.size > 0 && ConstantRemote.show_inter_all && ConstantRemote.inter_all_information) {
                try {
                    if (ConstantIdAds.mInterAll != null) {
                        InterAdManager.getInstance().showInterAd(this, ConstantIdAds.mInterAll,
                            object : InterAdCallback() {
                                override fun onAdClosed() {
                                    openDetail(it)
                                    // Cleared before loadInterAd because that method loads only
                                    // when the slot is null; without this step, the used ad would
                                    // stay in the slot and no new one would be requested.
                                    ConstantIdAds.mInterAll = null
                                    loadInterAd()
                                }
                            }, true
                        )
                    } else {
                        openDetail(it)
                    }
                } catch (e: Exception) {
                    openDetail(it)
                }
            } else {
                openDetail(it)
            }
        }
        binding.rcvInformation.adapter = adapter
    }

    /**
     * Sets RESULT_OK before finishing, as the detail screen does when it returns here.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finishActivity()
    }

    /**
     * Fills the shared slot only when it is empty, so an ad already in it is kept rather than
     * replaced. No load starts without network, without interstitial ids, or with show_inter_all
     * off.
     */
    private fun loadInterAd() {
        if (ConstantIdAds.mInterAll == null) {
            if (IsNetWork.haveNetworkConnectionUMP(this)) {
                if (ConstantIdAds.listIDAdsInterAll.size > 0 && ConstantRemote.show_inter_all) {
                    ConstantIdAds.mInterAll =
                        InterAdManager.getInstance().loadInterAd(
                            this,
                            ConstantIdAds.listIDAdsInterAll
                        )
                }
            }
        }
    }

    private fun openDetail(index: Int) {
        val bundle = Bundle()
        // InformationShowActivity reads this key and falls back to 0 when it is absent.
        bundle.putInt("KEY_INFORMATION", index)
        startScreen(InformationShowActivity::class.java, bundle)
    }

    private fun startScreen(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, cls)
        // A null bundle becomes an empty one, so putExtras always gets a value.
        intent.putExtras(bundle ?: Bundle())
        // Started through launcher so that the return reaches the banner refresh above.
        launcher.launch(intent)
        overridePendingTransition(R.anim.in_right, R.anim.out_left)
    }

    override fun setupListeners() {
        binding.viewTop.ivLeft.setSafeClickListener {
            onBackPressed()
        }

    }

}
