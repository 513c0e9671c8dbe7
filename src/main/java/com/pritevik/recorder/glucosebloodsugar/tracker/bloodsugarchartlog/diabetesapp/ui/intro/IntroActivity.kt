/*
 * Runs a three-page onboarding pager and then sends the user to the permission or main screen.
 * setupViews starts loading an interstitial and a small native ad, fills the pager, and hooks page
 * changes to updateIndicators. updateIndicators moves the dot highlight, logs a view event and
 * swaps Next for Start on the last page; onStart runs it again for the current page. The Start
 * handler reuses the interstitialAd stored by loadInterstitialAd, and every branch of it ends in
 * navigateAfterIntro.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.intro

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.ads.sapp.admob.AdManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import app.binding.IntroBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.permission.PermissionActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import adapter.IntroPagerAdapter

import interstitial.InterAdCallback
import interstitial.InterAdManager

import adsmodel.InterAdWrapper

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.ViewUtils

import callback.FullScreenAdCallback

import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import utils.LanguageHelper
import utils.PermissionChecker

class IntroActivity : BaseActivity<IntroBinding>(IntroBinding::inflate) {

    /**
     * Dots in page order; assigned in setupViews, and updateIndicators indexes 0 to 2, so it must
     * hold three views before any page event or onStart.
     */
    private lateinit var indicators: Array<ImageView>
    private lateinit var pagerAdapter: IntroPagerAdapter
    /**
     * Stays null until loadInterstitialAd gets a wrapper; the Start handler uses null to skip
     * showing an ad.
     */
    private var interstitialAd: InterAdWrapper? = null


    private fun updateIndicators(position: Int) {
        // The page count is fixed at three here. For example, position 1 highlights the second dot
        // and dims the first and third.
        for (i in 0 until 3) {
            indicators[i].setImageResource(
                if (i == position) R.drawable.ic_intro_s else R.drawable.ic_intro_sn
            )
        }
        // Only the last page shows Start. Any position outside 0 to 2 leaves the buttons as they
        // were.
        when (position) {
            0 -> {
                AnalyticsTracker.logEvent(this, "Intro1_view")
                binding.btnNext.visibility = View.VISIBLE
                binding.btnStart.visibility = View.GONE
            }

            1 -> {
                AnalyticsTracker.logEvent(this, "Intro2_view")
                binding.btnNext.visibility = View.VISIBLE
                binding.btnStart.visibility = View.GONE
            }

            2 -> {
                AnalyticsTracker.logEvent(this, "Intro3_view")
                binding.btnNext.visibility = View.GONE
                binding.btnStart.visibility = View.VISIBLE
            }
        }
    }

    private fun loadInterstitialAd() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            // The null check stops a second request if the method runs again. An ad is requested
            // only when the intro ID list is non-empty and the remote flag is on.
            if (interstitialAd == null && ConstantIdAds.listIDAdsInterIntro.size > 0 && ConstantRemote.inter_intro) {
                interstitialAd = InterAdManager.getInstance().loadInterAd(this, ConstantIdAds.listIDAdsInterIntro)
            }
        }
    }

    private fun loadNativeAd() {
        try {
            // If any condition fails, the container is hidden. The failure callback and the catch
            // only clear its children, so the container stays visible but empty.
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativeIntro.size > 0 && ConstantRemote.native_intro) {
                AdManager.getInstance().requestNativeAd(this, ConstantIdAds.listIDAdsNativeIntro, object : FullScreenAdCallback() {
                    override fun onAdFailedToLoad(e: LoadAdError?) {
                        binding.nativeIntro.removeAllViews()
                    }

                    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                        // Inflated without a parent, then attached after earlier content is
                        // cleared, so at most one ad view sits in nativeIntro.
                        val adView = LayoutInflater.from(this@IntroActivity).inflate(R.layout.layout_native_show_small, null) as NativeAdView
                        binding.nativeIntro.removeAllViews()
                        binding.nativeIntro.addView(adView)
                        AdManager.getInstance().showNativeAd(unifiedNativeAd, adView)
                    }
                })
            } else {
                binding.nativeIntro.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.nativeIntro.removeAllViews()
        }
    }

    // After the first launch the permission screen is shown only when permissions are missing
    // or the remote config lists the current count.
    private fun navigateAfterIntro() {
        AnalyticsTracker.logEvent(this, "Intro3_next_click")
        // Example: an open count of 1 always opens PermissionActivity. A count of 3 with
        // permissions granted opens PermissionActivity only if show_permission contains "3";
        // otherwise it opens MainActivity.
        if (LanguageHelper.getOpenCount(this) > 1) {
            if (PermissionChecker.hasPermissions(this)) {
                if (ConstantRemote.show_permission.contains(LanguageHelper.getOpenCount(this).toString())) {
                    openActivity(PermissionActivity::class.java, null)
                } else {
                    openActivity(MainActivity::class.java, null)
                }
            } else {
                openActivity(PermissionActivity::class.java, null)
            }
        } else {
            openActivity(PermissionActivity::class.java, null)
        }

        // Finishing after the launch keeps Back from returning to the intro.
        finish()
    }

    override fun setupViews() {
        loadInterstitialAd()
        loadNativeAd()
        indicators = arrayOf(
            binding.ivCircle01,
            binding.ivCircle02,
            binding.ivCircle03
        )
        pagerAdapter = IntroPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onBackPressed() {
        // Closes every activity in the task instead of going back one screen.
        finishAffinity()
    }

    override fun onStart() {
        super.onStart()
        // Restores the button and dot state on each start. It also logs the page's view event
        // again every time the activity is restarted.
        updateIndicators(binding.viewPager.currentItem)
    }

    override fun setupListeners() {
        ViewUtils.setSafeClickListener(binding.btnNext) {
            when (binding.viewPager.currentItem) {
                0 -> AnalyticsTracker.logEvent(this, "Intro1_next_click")
                1 -> AnalyticsTracker.logEvent(this, "Intro2_next_click")
            }
            // Next is shown only on pages 0 and 1, so this increment stays within the three pages.
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }

        ViewUtils.setSafeClickListener(binding.btnStart) {
            // With a loaded ad, navigation waits for onAdClosed. With no network, the flag off, no
            // ad, or an exception while showing it, navigation happens at once.
            if (IsNetWork.haveNetworkConnectionUMP(this)) {
                if (ConstantIdAds.listIDAdsInterIntro.size > 0 && ConstantRemote.inter_intro) {
                    try {
                        if (interstitialAd != null) {
                            // Navigation runs only through onAdClosed in this branch, so it
                            // depends on InterAdManager calling that callback.
                            InterAdManager.getInstance().showInterAd(this, interstitialAd, object : InterAdCallback() {
                                override fun onAdClosed() {
                                    navigateAfterIntro()
                                }
                            }, true)
                        } else {
                            navigateAfterIntro()
                        }
                    } catch (e: Exception) {
                        navigateAfterIntro()
                    }
                } else {
                    navigateAfterIntro()
                }
            } else {
                navigateAfterIntro()
            }
        }
    }
}
