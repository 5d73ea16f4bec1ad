/*
 * Shows ads from the Google Mobile Ads SDK: an adaptive banner inserted into a given layout, and
 * one cached interstitial shared by the whole app. loadInterstitial fills the cache and keeps
 * retrying after failures. showInterstitial counts calls and only tries to show on the
 * displayCounter-th one; otherwise it runs the caller's callback at once. When an ad closes or
 * fails to show, the callback runs and the next interstitial load starts, so callers should
 * continue their work inside the callback rather than after the call.
 */
package com.solterio.loudfirecrackersounds.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds state for the whole process: the last loaded interstitial and the number of
 * showInterstitial calls since the last dismissed ad.
 */
object AdsManager {
    private var mInterstitialAd: InterstitialAd? = null
    var counter = 0

    /**
     * Adds the banner before the request completes, so the container becomes visible and takes
     * space even if no ad is served.
     */
    fun loadBanner(activity: Activity, linearLayout: LinearLayout) {
        val mAdView = AdView(activity)

        // Must run before loadAd, because the SDK requires the ad size and unit id to be set
        // before a request is made.
        val adSize = getAdSize(activity, linearLayout)
        mAdView.adSize = adSize
        mAdView.adUnitId = Constant.admobBannerId

        linearLayout.visibility = View.VISIBLE
        linearLayout.addView(mAdView)

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    fun loadInterstitial(activity: Activity) {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(activity, Constant.admobInterstitialId,
            adRequest, object : InterstitialAdLoadCallback() {
                // Clears the cache so showInterstitial falls back to the callback, then schedules
                // a new attempt after 6000 ms on the looper of the thread delivering this
                // callback; the attempts repeat for as long as loads keep failing.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null

                    val handler = Handler(Looper.myLooper()!!)
                    handler.postDelayed({
                        loadInterstitial(activity)
                    }, 6000)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })
    }

    fun showInterstitial(activity: Activity, adsCallback: () -> Unit) {
        // With displayCounter 3, calls 1 and 2 only run the callback and call 3 tries the ad. The
        // counter is reset only after a dismissal, so if no ad is loaded, call 4 tries again.
        if (++counter < Constant.displayCounter) {
            adsCallback()
            return
        }

        // The callback is attached just before show, so each display finishes the current caller's
        // action and then reloads the cache.
        mInterstitialAd?.let {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    adsCallback()
                    loadInterstitial(activity)
                    counter = 0
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    adsCallback()
                    loadInterstitial(activity)
                }
            }
            mInterstitialAd!!.show(activity)
        } ?: run {
            adsCallback()
            loadInterstitial(activity)
        }
    }

    /**
     * Converts the container width from pixels to dp, because the adaptive size API takes dp. For
     * example, 1080 px at density 2.75 gives 392.
     */
    private fun getAdSize(activity: Activity, adContainerView: LinearLayout): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adContainerView.width.toFloat()

        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    interface AdsCallBack {
        fun onClosed()
    }
}
