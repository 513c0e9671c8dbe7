/*
 * Runs the app's startup screen. It loads remote-config flags, resets the shared ad-id lists, and
 * then acts on the network state and a stored consent value: it asks for consent, fetches ad ids
 * from a server, shows either an open-app or an interstitial splash ad, and finally routes to the
 * next screen. Control flows from setupViews to initConsent or fetchAds, then through
 * isRandomAdAllowed to showOpenSplashAdOrNext or showInterSplashAdOrNext, and ends in
 * navigateNext. Failed calls, empty results and missing network each lead to navigateNext after a
 * delay. State is shared through the static ConstantIdAds lists and ConstantRemote fields, and the
 * lists must be reset before fetchAds appends to them.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.splash

import android.os.Handler
import android.util.Log
import app.binding.ActivitySplashBinding
import com.ads.sapp.admob.AppOpenManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.MyApplication
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.AdsModel
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ApiService
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantIdAds
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.ConstantRemote
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.IsNetWork
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.intro.IntroActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.language.LanguageStartActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.main.MainActivity
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.permission.PermissionActivity
import com.google.android.gms.tasks.Task
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Random
import interstitial.InterAdCallback
import interstitial.InterAdManager
import errors.AdError
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base.BaseActivity
import callback.FullScreenAdCallback
import consent.ConsentManager
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.analytics.AnalyticsTracker
import utils.AppUtils
import utils.LanguageHelper
import utils.PermissionChecker
import utils.Preferences

/**
 * Passes BindingInflater to BaseActivity as the factory for ActivitySplashBinding.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(BindingInflater) {

    /**
     * Kept as a field because onResume passes it to resumeSplashAd. It stays null until
     * showOpenSplashAdOrNext assigns it, so any resume before that passes null.
     */
    private var fullScreenCallback: FullScreenAdCallback? = null
    /**
     * Assigned only in initConsent, just before requestConsent. This is why the callback can read
     * it with !!.
     */
    private var consentManager: ConsentManager? = null
    private val TAG = "SplashActivity"

    override fun applyLocaleAndTrack() {
        LanguageHelper.applyLocale(this)
        AppUtils.initialize(this)
        AnalyticsTracker.logEvent(this, "splash_open")
    }

    /**
     * With Back ignored, the only way out of the splash is the finish() at the end of
     * navigateNext.
     */
    override fun onBackPressed() {
        //nothing
    }

    override fun onDestroy() {
        // Releases the splash open-ad state held by the AppOpenManager singleton before the
        // activity is torn down.
        AppOpenManager.getInstance().releaseSplash()
        super.onDestroy()
    }

    override fun onResume() {
        // Re-offers the splash ad on every resume, including the first. At that point the callback
        // may still be null.
        AppOpenManager.getInstance().resumeSplashAd(this, fullScreenCallback, 1000)
        super.onResume()
    }

    override fun setupViews() {
        // Results reach ConstantRemote only through the Task callback in onRemoteConfigFetched,
        // not on return from this call.
        initRemoteConfig()
        // Must run before fetchAds, which only appends to these lists. Resetting them keeps ids
        // from an earlier splash instance from being added a second time.
        initAdIdLists()

        // Without any network connection, consent and ads are skipped and navigation follows after
        // 3 s.
        if (IsNetWork.haveNetworkConnection(this)) {
            // 0: consent not asked yet, 1: consent given, 2: no consent
            val consentCheck = Preferences.getInt(this, "CONSENT_CHECK", 0)

            when (consentCheck) {
                0 -> {
                    Log.e("call_api", "call_api: 0")
                    // Consent has not been asked yet, so the consent form's outcome decides
                    // whether ads are initialized and fetched.
                    initConsent()
                }

                1 -> {
                    Log.e("call_api", "call_api: 1")
                    (application as MyApplication).initAds()
                    // Consent was given earlier, so the ads SDK is initialized at once and the
                    // ad-id request starts 1.5 s later.
                    Handler(mainLooper).postDelayed({ fetchAds() }, 1500)
                }

                2 -> {
                    Log.e("call_api", "call_api: 2")
                    // Consent was declined earlier, so no ads are loaded and the app moves on
                    // after 3 s.
                    Handler(mainLooper).postDelayed({ navigateNext() }, 3000)
                }
            }

        } else {
            Log.e("call_api", "call_api: 3")
            Handler(mainLooper).postDelayed({ navigateNext() }, 3000)
        }
    }

    /**
     * Shows the consent request and handles its result in one callback. The callback stores the
     * outcome under CONSENT_CHECK so later launches skip the form, then either fetches ads or
     * navigates after 1.5 s.
     */
    private fun initConsent() {
        consentManager = ConsentManager.getInstance(applicationContext)
        consentManager?.setTestMode(false)

        consentManager?.requestConsent(this) { accepted ->
            if (accepted && consentManager!!.canRequestAds())  {
                AnalyticsTracker.logEvent(this, "consent_click")
                (application as MyApplication).initAds()
            }

            // Stores 1 when consent is given and 2 otherwise. setupViews branches on exactly these
            // values on the next launch.
            if (ConsentManager.isConsentGiven(this)) {
                Preferences.putInt(this, "CONSENT_CHECK", 1)
            } else {
                Preferences.putInt(this, "CONSENT_CHECK", 2)
            }

            // Ads are fetched only when both the stored consent check and canRequestAds pass.
            // Otherwise the splash continues without ads.
            if (ConsentManager.isConsentGiven(this) && consentManager!!.canRequestAds()) {
                Log.e("call_api", "call_api: call ads")
                fetchAds()
            } else {
                Log.e("call_api", "call_api: not call ads")
                Handler(mainLooper).postDelayed({ navigateNext() }, 1500)
            }
        }
    }

    /**
     * Requests the ad-id list from the server and sorts each entry into the ConstantIdAds list for
     * its name. After 3 s it shows one splash ad. An empty body, a failed call, a thrown exception
     * or no connection all end in navigateNext after 3 s.
     */
    private fun fetchAds() {
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            try {
                val apiService = ApiService.apiService
                val request: Call<List<AdsModel>> = apiService.callAdsSplash()
                request.enqueue(object : Callback<List<AdsModel>> {
                    override fun onResponse(
                        call: Call<List<AdsModel>>,
                        response: Response<List<AdsModel>>
                    ) {
                        // Retrofit returns a null body for a non-success response, so that case
                        // takes the same else branch as an empty list.
                        val adsList = response.body()
                        if (adsList != null && !adsList.isEmpty()) {
                            for (ads in adsList) {
                                // Names not matched below are ignored. Repeated names append
                                // again, so one list can hold several ids in server order.
                                when (ads.getName()) {
                                    "open_splash" -> ConstantIdAds.listIDAdsOpenSplash.add(
                                        ads.getAds_id()
                                    )

                                    "inter_splash" -> ConstantIdAds.listIDAdsInterSplash.add(
                                        ads.getAds_id()
                                    )

                                    "native_language" -> ConstantIdAds.listIDAdsNativeLanguage.add(
                                        ads.getAds_id()
                                    )

                                    "inter_intro" -> ConstantIdAds.listIDAdsInterIntro.add(
                                        ads.getAds_id()
                                    )

                                    "native_intro" -> ConstantIdAds.listIDAdsNativeIntro.add(
                                        ads.getAds_id()
                                    )

                                    "inter_permission" -> ConstantIdAds.listIDAdsInterPermission.add(
                                        ads.getAds_id()
                                    )

                                    "native_permission" -> ConstantIdAds.listIDAdsNativePermission.add(
                                        ads.getAds_id()
                                    )

                                    "native_all" -> ConstantIdAds.listIDAdsNativeAll.add(
                                        ads.getAds_id()
                                    )

                                    "inter_all" -> ConstantIdAds.listIDAdsInterAll.add(
                                        ads.getAds_id()
                                    )

                                    "banner" -> ConstantIdAds.listIDAdsBanner.add(
                                        ads.getAds_id()
                                    )
                                }
                            }
                            Log.e("call_api", "open_splash: " + ConstantIdAds.listIDAdsOpenSplash)
                            Log.e("call_api", "inter_splash: " + ConstantIdAds.listIDAdsInterSplash)

                            Handler(mainLooper).postDelayed({
                                // Example: with a rate value of 30, a draw of 1 to 30 picks the
                                // open-app ad and a draw of 31 to 99 picks the interstitial.
                                if (isRandomAdAllowed(this@SplashActivity)) {
                                    showOpenSplashAd(this@SplashActivity)
                                } else {
                                    showInterSplashAd(this@SplashActivity)
                                }
                            }, 3000)

                        } else {
                            Handler(mainLooper).postDelayed({
                                proceedToNextAfterAd(this@SplashActivity)
                            }, 3000)
                        }
                    }

                    override fun onFailure(call: Call<List<AdsModel>>, t: Throwable) {
                        Handler(mainLooper).postDelayed({
                            proceedToNextAfterAd(this@SplashActivity)
                        }, 3000)
                    }
                })

            } catch (e: Exception) {
                e.printStackTrace()
                Handler(mainLooper).postDelayed({ navigateNext() }, 3000)
            }
        } else {
            Handler(mainLooper).postDelayed({ navigateNext() }, 3000)
        }
    }

    private fun initRemoteConfig() {
        ConstantRemote.initRemoteConfig { task -> onRemoteConfigFetched(task) }
    }

    private fun initAdIdLists() {
        AppOpenManager.getInstance().disableAppOpen(SplashActivity::class.java)
        ConstantRemote.countInterAllNewRecord = 0
        ConstantIdAds.listIDAdsOpenSplash = ArrayList()
        ConstantIdAds.listIDAdsInterSplash = ArrayList()
        ConstantIdAds.listIDAdsNativeLanguage = ArrayList()
        ConstantIdAds.listIDAdsInterIntro = ArrayList()
        ConstantIdAds.listIDAdsNativeIntro = ArrayList()
        ConstantIdAds.listIDAdsInterPermission = ArrayList()
        ConstantIdAds.listIDAdsNativePermission = ArrayList()
        ConstantIdAds.listIDAdsNativeAll = ArrayList()
        ConstantIdAds.listIDAdsInterAll = ArrayList()
        ConstantIdAds.listIDAdsBanner = ArrayList()
    }

    companion object {
        /**
         * Kiểm tra xem state hiện tại có cho phép hiển thị ngẫu nhiên
         * OpenSplash hay InterSplash dựa trên Remote Config rate_aoa_inter_splash
         */
        private fun isRandomAdAllowed(activity: SplashActivity): Boolean {
            return try {
                // Uses the first entry of rate_aoa_inter_splash as a percentage threshold for
                // choosing the open-app ad.
                val rate = ConstantRemote.rate_aoa_inter_splash[0]
                val rateValue = rate.toInt()
                // nextInt(99) yields 0 to 98, so the draw is 1 to 99. A rate of 0 therefore always
                // gives false, and a rate of 99 or more always gives true.
                val randomValue = Random().nextInt(99) + 1 // 1-99
                randomValue <= rateValue
            } catch (e: Exception) {
                // A failed index lookup or number conversion lands here, so the open-app ad is
                // chosen.
                true // Mặc định là true nếu có lỗi
            }
        }

        private fun showOpenSplashAd(activity: SplashActivity) {
            activity.showOpenSplashAdOrNext()
        }

        private fun showInterSplashAd(activity: SplashActivity) {
            activity.showInterSplashAdOrNext()
        }

        /**
         * Every ad callback continues through this helper, so the destroyed-activity check in
         * navigateNext guards them all.
         */
        private fun proceedToNextAfterAd(activity: SplashActivity) {
            activity.navigateNext()
        }

        private fun onRemoteConfigFetched(task: Task<*>) {
            // Fields are overwritten only on a successful fetch. On failure, they keep whatever
            // values ConstantRemote already held.
            if (task.isSuccessful) {
                ConstantRemote.open_splash = ConstantRemote.getRemoteConfigBoolean("open_splash")
                ConstantRemote.inter_splash = ConstantRemote.getRemoteConfigBoolean("inter_splash")
                ConstantRemote.native_language = ConstantRemote.getRemoteConfigBoolean("native_language")
                ConstantRemote.native_intro = ConstantRemote.getRemoteConfigBoolean("native_intro")
                ConstantRemote.native_permission = ConstantRemote.getRemoteConfigBoolean("native_permission")
                ConstantRemote.inter_permission = ConstantRemote.getRemoteConfigBoolean("inter_permission")
                ConstantRemote.native_all_history = ConstantRemote.getRemoteConfigBoolean("native_all_history")
                ConstantRemote.inter_all_information = ConstantRemote.getRemoteConfigBoolean("inter_all_information")
                ConstantRemote.inter_all_result = ConstantRemote.getRemoteConfigBoolean("inter_all_result")
                ConstantRemote.native_all_result = ConstantRemote.getRemoteConfigBoolean("native_all_result")
                ConstantRemote.native_all_export = ConstantRemote.getRemoteConfigBoolean("native_all_export")
                ConstantRemote.show_inter_all = ConstantRemote.getRemoteConfigBoolean("show_inter_all")
                ConstantRemote.banner = ConstantRemote.getRemoteConfigBoolean("banner")
                ConstantRemote.resume = ConstantRemote.getRemoteConfigBoolean("resume")
                ConstantRemote.inter_intro = ConstantRemote.getRemoteConfigBoolean("inter_intro")
                ConstantRemote.show_intro = ConstantRemote.getRemoteConfigBoolean("show_intro")
                ConstantRemote.native_all_tracker = ConstantRemote.getRemoteConfigBoolean("native_all_tracker")
                // show_language and show_permission are matched in navigateNext as text against
                // the launch count.
                ConstantRemote.show_language = ConstantRemote.getRemoteConfigString("show_language")
                ConstantRemote.show_permission = ConstantRemote.getRemoteConfigString("show_permission")
                ConstantRemote.inter_all_new_record = ConstantRemote.getRemoteConfigString("inter_all_new_record")
                // Read by isRandomAdAllowed to split launches between the open-app and
                // interstitial splash ads.
                ConstantRemote.rate_aoa_inter_splash = ConstantRemote.getRemoteConfigOpenSplash("rate_aoa_inter_splash")

            }
        }
    }

    private fun showInterSplashAdOrNext() {
        // Loads an interstitial only when there is a connection, at least one inter_splash id, and
        // the inter_splash flag is on. Otherwise it navigates immediately.
        if (IsNetWork.haveNetworkConnectionUMP(this) &&
            ConstantIdAds.listIDAdsInterSplash.size > 0 &&
            ConstantRemote.inter_splash
        ) {

            InterAdManager.getInstance().loadSplashInterAd(
                this,
                ConstantIdAds.listIDAdsInterSplash,
                15000,
                3500,
                object : InterAdCallback() {

                    // Closing the ad, a load failure and a show failure each lead to the next
                    // screen, so the splash cannot stall on the ad.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        proceedToNextAfterAd(this@SplashActivity)
                    }

                    override fun onAdFailedToLoad(error: AdError?) {
                        super.onAdFailedToLoad(error)
                        proceedToNextAfterAd(this@SplashActivity)
                    }

                    override fun onAdFailedToShow(error: AdError) {
                        super.onAdFailedToShow(error)
                        proceedToNextAfterAd(this@SplashActivity)
                    }
                }
            )

        } else navigateNext()
    }

    private fun showOpenSplashAdOrNext() {
        // Uses the same gate as the interstitial path, but with the open_splash ids and flag.
        if (IsNetWork.haveNetworkConnectionUMP(this) &&
            ConstantIdAds.listIDAdsOpenSplash.size > 0 &&
            ConstantRemote.open_splash
        ) {

            // Stored in the field so onResume can hand the same callback back to AppOpenManager.
            // Its onNextAction leads to the next screen.
            fullScreenCallback = object : FullScreenAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    proceedToNextAfterAd(this@SplashActivity)
                }
            }

            AppOpenManager.getInstance().loadSplashOpenAd(
                this,
                ConstantIdAds.listIDAdsOpenSplash,
                true,
                fullScreenCallback
            )

        } else navigateNext()
    }

    /**
     * Chooses the next screen from the launch count and the remote flags, then finishes the
     * splash.
     */
    private fun navigateNext() {
        // A splash that was destroyed (for example recreated) leaves navigation to its new instance.
        if (isDestroyed) return
        // Applies the remote resume flag once the splash flow ends, turning app-resume ads on or
        // off for the screens that follow.
        if (ConstantRemote.resume) {
            AppOpenManager.getInstance().enableAppResume()
        } else {
            AppOpenManager.getInstance().disableAppResume()
        }
        // The first launch (count 1) always goes to language selection.
        if (LanguageHelper.getOpenCount(this) == 1) {
            openActivity(LanguageStartActivity::class.java,null)
        } else {
            // Substring match. For example, with show_language "2,4", a count of 4 opens language
            // selection, while a count of 3 falls through.
            if (ConstantRemote.show_language.contains(LanguageHelper.getOpenCount(this).toString())
            ) {
                openActivity(LanguageStartActivity::class.java,null)
            } else {
                // When show_intro is on, every later launch goes to the intro before permissions
                // are considered.
                if (ConstantRemote.show_intro) {
                    openActivity(IntroActivity::class.java,null)
                } else {
                    // With permissions already granted, the permission screen opens only on counts
                    // listed in show_permission. Without them, it always opens.
                    if (PermissionChecker.hasPermissions(this)) {
                        if (ConstantRemote.show_permission.contains(LanguageHelper.getOpenCount(this).toString())
                        ) {
                            openActivity(PermissionActivity::class.java,null)
                        } else {
                            openActivity(MainActivity::class.java,null)
                        }
                    } else {
                        openActivity(PermissionActivity::class.java,null)
                    }
                }
            }
        }
        // Ends the splash after the next screen is started, so Back cannot return here. This is
        // skipped when the early return above fires.
        finish()
    }

}
