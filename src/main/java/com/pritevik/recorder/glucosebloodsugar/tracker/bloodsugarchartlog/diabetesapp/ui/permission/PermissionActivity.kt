/*
 * Shows a screen that asks for media or storage read access, with a switch icon showing whether it
 * is granted, an optional native ad and an optional interstitial before the main screen opens.
 * setupViews starts both ad loads. The permission button shows the system dialog on its first two
 * presses that find access missing, then sends the user to the app's settings page. onResume and
 * onRequestPermissionsResult refresh the switch and the native ad container. Continue shows the
 * loaded interstitial and opens MainActivity from its close callback, or opens MainActivity
 * directly when no ad is shown.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ads.sapp.admob.AdManager
import com.ads.sapp.admob.AppOpenManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import app.binding.PermissionBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import interstitial.InterAdCallback
import interstitial.InterAdManager
import adsmodel.InterAdWrapper
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.ViewUtils
import callback.FullScreenAdCallback
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import utils.PermissionChecker

class PermissionActivity : BaseActivity<PermissionBinding>(
    PermissionBinding::inflate
) {

    /**
     * Counts presses that found permissions missing. It is never reset, so it only grows while
     * this activity instance lives.
     */
    private var permissionRequestCount = 0
    /**
     * Set at most once by loadInterstitialAd; while null, Continue skips the ad and goes straight
     * to the main screen.
     */
    private var interstitialAd: InterAdWrapper? = null

    override fun setupViews() {
        loadInterstitialAd()
        loadNativeAd()

        binding.viewTop.ivLeft.visibility = View.INVISIBLE
        binding.viewTop.ivRight.visibility = View.INVISIBLE
        binding.viewTop.tvToolBar.text = getString(R.string.permission)

        AnalyticsTracker.logEvent(this, "permission_open")
    }

    override fun setupListeners() {
        ViewUtils.setSafeClickListener(binding.btnPermission) {
            // Hides the native ad while the dialog or the settings page is in front;
            // onRequestPermissionsResult or onResume shows it again if the ad conditions still
            // hold.
            binding.nativePermission.visibility = View.INVISIBLE
            if (!PermissionChecker.hasPermissions(this)) {
                // Example: the first press makes the count 1 and the second makes it 2, both below
                // 3, so the dialog shows; the third makes it 3 and opens settings instead.
                permissionRequestCount++

                // After repeated refusals, send the user to the app's system settings instead
                if (permissionRequestCount < 3) {
                    // Android 13 (API 33) splits storage reads into per-media permissions; both
                    // branches use request code 101, which onRequestPermissionsResult matches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ), 101
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), 101
                        )
                    }
                } else {
                    // Turns off the app-open ad for this activity before leaving for settings;
                    // onResume decides again from ConstantRemote.resume when the user returns.
                    AppOpenManager.getInstance().disableAppOpen(PermissionActivity::class.java)

                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package: URI naming this app makes the settings intent open this app's own
                    // details page.
                    val uri = Uri.fromParts("package", this.packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }

        ViewUtils.setSafeClickListener(binding.tvContinue) {
            // The interstitial is only tried when there is a network, at least one ad id and the
            // remote flag. Otherwise, or when no ad was loaded, or when showing throws, the main
            // screen opens directly.
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsInterPermission.size > 0 && ConstantRemote.inter_permission) {
                try {
                    if (interstitialAd != null) {
                        // Nothing navigates here; MainActivity opens only when
                        // InterstitialCallback.onAdClosed runs.
                        InterAdManager.getInstance().showInterAd(
                            this,
                            interstitialAd,
                            InterstitialCallback(this),
                            true
                        )
                    } else {
                        openMainAndFinish()
                    }
                } catch (e: Exception) {
                    openMainAndFinish()
                }
            } else {
                openMainAndFinish()
            }
        }
    }

    /**
     * Back closes every activity in the task with finishAffinity, not just this screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // Only the first result decides the switch. An empty result array, as from an
            // interrupted request, turns it off.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
            } else {
                binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_off))
            }
        }

        // Uses the same three conditions as loadNativeAd, restoring the container that the
        // permission button hid.
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativePermission.size > 0 && ConstantRemote.native_permission) {
            binding.nativePermission.visibility = View.VISIBLE
        } else {
            binding.nativePermission.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so access granted in system settings shows on the switch when
        // the user comes back.
        if (PermissionChecker.hasPermissions(this)) {
            binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on))
        } else {
            binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_off))
        }

        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativePermission.size > 0 && ConstantRemote.native_permission) {
            binding.nativePermission.visibility = View.VISIBLE
        } else {
            binding.nativePermission.visibility = View.INVISIBLE
        }

        // Also undoes the disable done before opening settings when the remote flag allows
        // app-open ads here.
        if (ConstantRemote.resume) {
            AppOpenManager.getInstance().enableAppOpen(PermissionActivity::class.java)
        } else {
            AppOpenManager.getInstance().disableAppOpen(PermissionActivity::class.java)
        }
    }

    /**
     * Requests one native ad when the conditions hold. On load it inflates the large layout,
     * replaces the container's contents and binds the ad. A failed load, unmet conditions or a
     * thrown exception leave the container invisible.
     */
    private fun loadNativeAd() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativePermission.size > 0 && ConstantRemote.native_permission) {
                AdManager.getInstance().requestNativeAd(
                    this,
                    ConstantIdAds.listIDAdsNativePermission,
                    object : FullScreenAdCallback() {
                        override fun onAdFailedToLoad(e: LoadAdError) {
                            binding.nativePermission.visibility = View.INVISIBLE
                        }

                        override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                            val adView: NativeAdView = LayoutInflater.from(this@PermissionActivity)
                                .inflate(R.layout.layout_native_show_large, null) as NativeAdView
                            // Clearing first keeps at most one ad view in the container.
                            binding.nativePermission.removeAllViews()
                            binding.nativePermission.addView(adView)
                            AdManager.getInstance().showNativeAd(unifiedNativeAd, adView)
                        }
                    })
            } else {
                binding.nativePermission.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.nativePermission.visibility = View.INVISIBLE
        }
    }

    private fun loadInterstitialAd() {
        // The null check stops a second load if this is called again while an ad is already held.
        if (IsNetWork.haveNetworkConnectionUMP(this) && interstitialAd == null && ConstantIdAds.listIDAdsInterPermission.size > 0 && ConstantRemote.inter_permission) {
            interstitialAd = InterAdManager.getInstance().loadInterAd(
                this,
                ConstantIdAds.listIDAdsInterPermission
            )
        }
    }

    /**
     * A nested class, not an inner one, so it holds the activity through its constructor; closing
     * the ad is the only event that continues navigation.
     */
    class InterstitialCallback(
        private val activity: PermissionActivity,
    ) : InterAdCallback() {
        override fun onAdClosed() {
            activity.openMainAndFinish()
        }
    }

    private fun openMainAndFinish() {
        // Logged on every path to the main screen, whether after the ad or directly.
        AnalyticsTracker.logEvent(this, "permission_continue_click")
        openActivity(MainActivity::class.java, null)
        finish()
    }

}
