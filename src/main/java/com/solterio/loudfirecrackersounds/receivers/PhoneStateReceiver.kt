/*
 * Stops ringtone playback when a call starts ringing.
 */
package com.solterio.loudfirecrackersounds.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.solterio.loudfirecrackersounds.services.RingtoneService

/**
 * Each broadcast stores the context and registers the same call-state listener again with a
 * freshly fetched TelephonyManager, so the listener keeps firing after onReceive returns.
 */
class PhoneStateReceiver: BroadcastReceiver() {
    var telManager: TelephonyManager? = null
    var context: Context? = null
    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telManager!!.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    private val phoneListener: PhoneStateListener = object : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                // This stops the shared player but leaves the service running. If no player exists
                // yet, the !! throws and the empty catch ignores it.
                TelephonyManager.CALL_STATE_RINGING -> try {
                    RingtoneService.player!!.stop()
                } catch (e: Exception) {
                }
            }
        }
    }
}
