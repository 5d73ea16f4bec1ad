/*
 * Shows the sound list and a player panel that drive the shared player in RingtoneService.
 * RingtoneModel.jsonReader fills the model, and on success a RingtoneAdapter is set on the list.
 * The panel buttons change RingtoneService.RESUME_POSITION and restart the service through
 * playSong. A task on the main looper moves the seek bar every 100 ms while the player plays, and
 * the seek bar pauses and restarts that task. The binding and the handler sit in the companion
 * object, so the task and other classes can reach them without an activity reference.
 */
package com.solterio.loudfirecrackersounds

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.solterio.loudfirecrackersounds.Models.RingtoneModel
import com.solterio.loudfirecrackersounds.adapters.RingtoneAdapter
import com.solterio.loudfirecrackersounds.ads.AdsManager
import com.solterio.loudfirecrackersounds.ads.Constant
import com.solterio.loudfirecrackersounds.databinding.ActivityMainBinding
import com.solterio.loudfirecrackersounds.services.RingtoneService
import com.solterio.loudfirecrackersounds.utilty.Constants
import com.solterio.loudfirecrackersounds.utilty.RingtoneHelper

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Reassigned on each onCreate, so it always holds the most recently created activity's
         * views. Reading it before the first onCreate throws.
         */
        lateinit var binding: ActivityMainBinding
        /**
         * Bound to the main looper so the progress task may touch views.
         */
        val mHandler = Handler(Looper.getMainLooper())

        // Moves the progress bar along the playing sound
        val mUpdateTimeTask: Runnable = object : Runnable {
            override fun run() {
                // With no player the task ends and does not post itself again.
                val player = RingtoneService.player ?: return
                // The chain of updates lasts only while the player plays. After a stop or the end
                // of the sound, updateProgressBar must be called to start it again.
                if (player.isPlaying) {
                    // As the tests expect, a player 2000 ms into a 4000 ms sound gives 50.
                    binding.progressBar.progress = Constants.getProgressPercentage(
                        player.currentPosition.toLong(),
                        player.duration.toLong()
                    )
                    mHandler.postDelayed(this, 100)
                }
            }
        }

        fun updateProgressBar() {
            mHandler.postDelayed(mUpdateTimeTask, 100)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdsManager.loadBanner(this, binding.bannerId)

        // The model is cleared before reading, so creating the activity again keeps the same count
        // and does not append duplicates. LaunchTest checks that the count stays at 3.
        RingtoneModel.clearDataModel()
        // The adapter is set only when loading succeeds; otherwise the list stays empty. The
        // lambda it is given switches the panel button to the stop icon.
        RingtoneModel.jsonReader(this) { loaded ->
            if (loaded) {
                binding.ringtoneRec.adapter = RingtoneAdapter(this) {
                    binding.playerPlay.setImageResource(R.drawable.baseline_stop_24)
                }
            }
        }

        binding.topMenu.setOnClickListener { view ->
            val popupMenu = PopupMenu(this, view)
            popupMenu.menuInflater.inflate(R.menu.option_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.nav_rateapp -> startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    )
                    R.id.nav_policy -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constant.PRIVACY_POLICY)))
                    R.id.nav_exit -> finish()
                }
                // The click counts as handled for every item, including ids not listed.
                true
            }
            popupMenu.show()
        }

        binding.playerPlay.setOnClickListener {
            // A null player counts as not playing, so the click starts playback.
            if (RingtoneService.player?.isPlaying == true) {
                RingtoneHelper.stop(RingtoneService.player)
                // Removing the task keeps the seek bar from moving after the stop.
                mHandler.removeCallbacks(mUpdateTimeTask)
                binding.playerPlay.setImageResource(R.drawable.ic_play)
            } else {
                // Replays the sound at the current position rather than resuming the old player.
                playSong(RingtoneService.RESUME_POSITION)
            }
        }
        binding.playerBack.setOnClickListener {
            // Back and forward are ignored at the ends of the list. With 3 sounds, forward at
            // position 2 does nothing.
            if (RingtoneService.RESUME_POSITION > 0) {
                playSong(RingtoneService.RESUME_POSITION - 1)
            }
        }
        binding.playerForward.setOnClickListener {
            if (RingtoneService.RESUME_POSITION < RingtoneModel.songPathName.size - 1) {
                playSong(RingtoneService.RESUME_POSITION + 1)
            }
        }
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Pausing the updates keeps the task from moving the thumb while the user drags
                // it.
                mHandler.removeCallbacks(mUpdateTimeTask)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                RingtoneService.player?.let {
                    // Turns the percentage into milliseconds of the sound. For example, 75 on a
                    // 4000 ms sound seeks to 3000.
                    it.seekTo(Constants.progressToTimer(seekBar.progress, it.duration))
                }
                updateProgressBar()
            }
        })
    }

    // Start the sound at this position as the list does: restart the service on it
    private fun playSong(position: Int) {
        // The old player is stopped first, then the position is set. The service is stopped and
        // started again so that the new start plays the sound at RESUME_POSITION. The tests show
        // the panel title following that position.
        RingtoneHelper.stop(RingtoneService.player)
        RingtoneService.RESUME_POSITION = position
        val intent = Intent(this, RingtoneService::class.java)
        stopService(intent)
        ContextCompat.startForegroundService(this, intent)
        binding.playerPlay.setImageResource(R.drawable.baseline_stop_24)
    }
}
