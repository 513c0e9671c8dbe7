/*
 * Hosts a two-page ViewPager2, with the tracker at position 0 and history at 1. Two tab buttons
 * switch pages, and their icons follow the selected page. A one-time hint overlay is shown until
 * tapped, after which a preference keeps it hidden on later launches. Other screens open through
 * BaseActivity.openActivity, and back leaves the app.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.setSafeClickListener
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.information.InformationActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.record.NewRecordActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.setting.SettingActivity
import utils.Preferences

/**
 * The tracker and history tabs, the add-record button, and the toolbar's ways into Information
 * (left) and Settings (right).
 */
class MainActivity : BaseActivity<MainBinding>(MainBinding::inflate) {

    override fun setupViews() {
        AnalyticsTracker.logEvent(this, "main_view")
        binding.viewTop.tvToolBar.text = getString(R.string.app_name)
        // The left toolbar icon becomes the information icon, matching its listener in
        // setupListeners.
        binding.viewTop.ivLeft.setImageResource(R.drawable.ic_information)
        binding.rlBanner.visibility = View.GONE
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // The adapter creates fragments on demand, so refreshTabs finds them through the
            // fragment manager rather than keeping references.
            override fun createFragment(position: Int): Fragment = if (position == 0) TrackerFragment() else HistoryFragment()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Called for swipes as well as for the tab buttons' currentItem changes, so the
                // icons always follow the visible page.
                binding.ivTracker.setImageResource(if (position == 0) R.drawable.ic_tab_on else R.drawable.ic_tab_off)
                binding.ivHistory.setImageResource(if (position == 1) R.drawable.ic_tab_on else R.drawable.ic_tab_off)
            }
        })
        // Shown while the preference is unset or true.
        binding.viewFirstOpen.visibility = if (Preferences.getBoolean(this, FIRST_OPEN_HINT, true)) View.VISIBLE else View.GONE
    }

    override fun setupListeners() {
        binding.btnTracker.setSafeClickListener { binding.viewPager.currentItem = 0 }
        binding.btnHistory.setSafeClickListener { binding.viewPager.currentItem = 1 }
        binding.btnAddData.setSafeClickListener {
            AnalyticsTracker.logEvent(this, "main_add_record_click")
            openActivity(NewRecordActivity::class.java, null)
        }
        binding.viewTop.ivLeft.setSafeClickListener { openActivity(InformationActivity::class.java, null) }
        binding.viewTop.ivRight.setSafeClickListener { openActivity(SettingActivity::class.java, null) }
        binding.viewFirstOpen.setSafeClickListener {
            binding.viewFirstOpen.visibility = View.GONE
            // Stored as false, so the hint stays hidden from the next setupViews on.
            Preferences.putBoolean(this, FIRST_OPEN_HINT, false)
        }
    }

    /** Both tabs show the stored records again, after a change made in one of them. */
    fun refreshTabs() {
        // Only fragments the pager has created so far are in this list; a HistoryFragment whose
        // view is gone ignores the call.
        supportFragmentManager.fragments.forEach {
            (it as? TrackerFragment)?.refresh()
            (it as? HistoryFragment)?.refresh()
        }
    }

    override fun onBackPressed() {
        // Closes this activity and every one below it in the task, so back exits the app rather
        // than returning to an earlier screen.
        finishAffinity()
    }

    companion object {
        private const val FIRST_OPEN_HINT = "FIRST_OPEN_HINT"
    }
}
