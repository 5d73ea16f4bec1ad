/*
 * Holds fixed settings: how often AdsManager shows an interstitial, plus the ad unit ids, the
 * policy page address and the push service id.
 */
package com.solterio.loudfirecrackersounds.ads

object Constant {
    /**
     * With the value 3, showInterstitial shows an ad on every third call.
     */
    const val displayCounter = 3

    const val admobBannerId = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID"
    const val admobInterstitialId = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_ID"

    const val admobAppOpenId = "ca-app-pub-3940256099942544/9257395921" // demo id

    const val PRIVACY_POLICY = "https://policy-site.example/2022/11/privacy-policy-of-applications.html"

    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
}
