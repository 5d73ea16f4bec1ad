/*
 * Walks the app's start: the splash activity waits, finishes, and starts MainActivity. That
 * activity then lists three sounds, each with a title and an artist. A second launch checks that
 * the loaded data is not doubled.
 */
package com.solterio.loudfirecrackersounds

import android.os.Looper
import com.solterio.loudfirecrackersounds.Models.RingtoneModel
import com.solterio.loudfirecrackersounds.activities.SplashActivity
import com.solterio.loudfirecrackersounds.adapters.RingtoneAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashOpensMainActivityWhichListsEverySound() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash still runs at 2900 ms and is finishing by 3000 ms, so its delay falls within
        // that last 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)

        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The activity is built from the intent the splash actually started.
        Robolectric.buildActivity(MainActivity::class.java, started).setup()
        // Running the queued work lets the data load and lets the list lay out its rows, so the
        // view holders exist.
        shadowOf(Looper.getMainLooper()).idle()

        val list = MainActivity.binding.ringtoneRec
        assertEquals(3, list.adapter!!.itemCount)
        val shown = (0 until 3).map {
            val row = (list.findViewHolderForAdapterPosition(it) as RingtoneAdapter.RingtoneViewHolder).binding
            "${row.songTitle.text} / ${row.artistPlayer.text}"
        }
        assertEquals(listOf("Single Cracker / Firecracker", "Double Bang / Bomb Cracker", "Big Blast / Sky Shot"), shown)

        // Creating it again with the same intent tests that RingtoneModel.clearDataModel runs
        // before the reload, which keeps the size at 3.
        Robolectric.buildActivity(MainActivity::class.java, started).setup()
        assertEquals(3, RingtoneModel.songArtist.size)
    }
}
