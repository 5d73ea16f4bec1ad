/*
 * Tests playback. Every MediaPlayer reports a 4000 ms length, and each test opens MainActivity.
 * Tapping a row or a panel button only records a service start. runStartedService then creates
 * that service and runs its start command. The tests follow the shared RingtoneService.player and
 * RESUME_POSITION, the panel views in MainActivity.binding, and the foreground notification's
 * views. They cover play, stop, skip, seek and the automatic advance at the end of a sound. They
 * also check that the close button and a ringing call each stop playback.
 */
package com.solterio.loudfirecrackersounds

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solterio.loudfirecrackersounds.adapters.RingtoneAdapter
import com.solterio.loudfirecrackersounds.services.RingtoneService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val panel get() = MainActivity.binding

    @Before
    fun startApp() {
        // The arguments are a duration of 4000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        looper.idle()
    }

    private fun tap(position: Int): RingtoneService {
        val row = panel.ringtoneRec.findViewHolderForAdapterPosition(position) as RingtoneAdapter.RingtoneViewHolder
        row.binding.mainCard.performClick()
        return runStartedService()
    }

    private fun runStartedService(): RingtoneService {
        // Takes the oldest recorded start and checks that it targets RingtoneService before
        // building the service by hand.
        val intent = shadowOf(app).nextStartedService
        assertEquals(RingtoneService::class.java.name, intent.component!!.className)
        return Robolectric.buildService(RingtoneService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * The notification's RemoteViews are inflated into a throwaway layout so their views can be
     * read and clicked.
     */
    private fun notificationViews(service: RingtoneService): View =
        shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))

    /**
     * The resource id shows which icon the play button holds now.
     */
    private fun playIcon() = shadowOf(panel.playerPlay.drawable).createdFromResId

    @Test
    fun tapPlaysTheSoundWithItsNotificationAndPanel() {
        val service = tap(1)
        assertTrue(RingtoneService.player!!.isPlaying)
        assertEquals("Double Bang", panel.songTitle.text)
        assertEquals("Bomb Cracker", panel.tvSongArtistPlayer.text)
        assertNotNull(panel.tuneImage.drawable)
        assertEquals(R.drawable.baseline_stop_24, playIcon())
        val notification = notificationViews(service)
        assertEquals("Bomb Cracker", notification.findViewById<TextView>(R.id.title)!!.text)
        assertEquals("Double Bang", notification.findViewById<TextView>(R.id.notifyMessage)!!.text)

        // Updates come every 100 ms, so at 2050 ms the last one has read 2000 of 4000 ms, which is
        // 50.
        looper.idleFor(Duration.ofMillis(2050))
        assertEquals(50, panel.progressBar.progress)
    }

    @Test
    fun theEndOfASoundStartsTheNext() {
        tap(0)
        // 4100 ms passes the 4000 ms end, and completion moves to position 1 and records a new
        // service start.
        looper.idleFor(Duration.ofMillis(4100))
        assertEquals(1, RingtoneService.RESUME_POSITION)
        runStartedService()
        assertEquals("Double Bang", panel.songTitle.text)
        assertTrue(RingtoneService.player!!.isPlaying)
    }

    @Test
    fun panelButtonsStopPlaySkipAndSeek() {
        tap(1)
        panel.playerPlay.performClick()
        assertFalse(RingtoneService.player!!.isPlaying)
        assertEquals(R.drawable.ic_play, playIcon())

        // After a stop, the same button replays the current sound through a new service start.
        panel.playerPlay.performClick()
        runStartedService()
        assertEquals("Double Bang", panel.songTitle.text)
        assertEquals(R.drawable.baseline_stop_24, playIcon())

        panel.playerForward.performClick()
        runStartedService()
        assertEquals("Big Blast", panel.songTitle.text)
        panel.playerBack.performClick()
        runStartedService()
        assertEquals("Double Bang", panel.songTitle.text)

        // 75 percent of 4000 ms is 3000 ms.
        panel.progressBar.progress = 75
        shadowOf(panel.progressBar).onSeekBarChangeListener.onStopTrackingTouch(panel.progressBar)
        looper.idle()
        assertEquals(3000, RingtoneService.player!!.currentPosition)
    }

    @Test
    fun notificationCloseStopsThePlayerAndTheService() {
        val service = tap(0)
        // Drains earlier stop records so that only the stop caused by the close button is checked.
        while (shadowOf(app).nextStoppedService != null) {}
        notificationViews(service).findViewById<View>(R.id.btnCloseNotif)!!.performClick()
        looper.idle()
        assertFalse(RingtoneService.player!!.isPlaying)
        // Closing also cancels the progress task, so the seek bar stops updating.
        assertFalse(MainActivity.mHandler.hasCallbacks(MainActivity.mUpdateTimeTask))
        assertEquals(RingtoneService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun aRingingCallStopsThePlayerAndTheService() {
        val service = tap(0)
        // A phone-state broadcast is sent before the ringing state is set. After both, the player
        // is stopped and the service has stopped itself.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        looper.idle()
        shadowOf(app.getSystemService(TelephonyManager::class.java))
            .setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100")
        looper.idle()
        assertFalse(RingtoneService.player!!.isPlaying)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
