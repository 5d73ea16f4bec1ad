/*
 * Shows the splash layout and starts loading an interstitial ad. After 3000 ms on the current
 * looper it opens MainActivity and finishes itself, so Back does not return to the splash.
 */
package com.solterio.loudfirecrackersounds.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.solterio.loudfirecrackersounds.MainActivity
import com.solterio.loudfirecrackersounds.R
import com.solterio.loudfirecrackersounds.ads.AdsManager

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        AdsManager.loadInterstitial(this)

        Handler(Looper.myLooper()!!).postDelayed({
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        },3000)

    }
}
