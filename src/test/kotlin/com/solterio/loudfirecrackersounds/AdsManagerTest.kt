/*
 * Checks that AdsManager.showInterstitial runs its action on every call, including calls after the
 * counter passes Constant.displayCounter. In this build, InterstitialAd.load reports
 * onAdFailedToLoad on every call, so no ad is ever available to show. The counter must still rise
 * by one per call.
 */
package com.solterio.loudfirecrackersounds

import com.solterio.loudfirecrackersounds.activities.SplashActivity
import com.solterio.loudfirecrackersounds.ads.AdsManager
import com.solterio.loudfirecrackersounds.ads.Constant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    @Test
    fun showInterstitialRunsTheActionOnEveryCallAlsoPastTheCounterWithNoAd() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // The counter is shared static state, so it is reset before the test.
        AdsManager.counter = 0
        var runs = 0
        // One call more than displayCounter reaches the threshold and goes past it.
        repeat(Constant.displayCounter + 1) { AdsManager.showInterstitial(activity) { runs++ } }
        assertEquals(Constant.displayCounter + 1, runs)
        assertEquals(Constant.displayCounter + 1, AdsManager.counter)
    }
}
