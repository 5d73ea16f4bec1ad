// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the
// reachable registries): only the members that ads/AdsManager.kt calls. There is never an ad:
// AdView stays an empty view and no interstitial ever loads.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int) {
    companion object {
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    fun loadAd(adRequest: AdRequest) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(p0: AdError) {}
}
