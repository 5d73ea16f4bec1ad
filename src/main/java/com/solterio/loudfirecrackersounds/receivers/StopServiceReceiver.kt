/*
 * Handles the close button in RingtoneService's notification.
 */
package com.solterio.loudfirecrackersounds.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solterio.loudfirecrackersounds.MainActivity
import com.solterio.loudfirecrackersounds.services.RingtoneService

class StopServiceReceiver : BroadcastReceiver() {

    /**
     * Stops and resets the shared player and removes MainActivity's progress update task before
     * stopping the service. The player must already exist, or the !! throws.
     */
    override fun onReceive(context: Context, intent: Intent) {
        RingtoneService.player!!.stop()
        RingtoneService.player!!.reset()
        MainActivity.mHandler.removeCallbacks(MainActivity.mUpdateTimeTask)
        context.stopService(Intent(context.applicationContext, RingtoneService::class.java))
    }
}
