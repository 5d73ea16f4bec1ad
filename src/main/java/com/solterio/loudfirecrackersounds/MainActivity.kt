package com.solterio.loudfirecrackersounds

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.solterio.loudfirecrackersounds.Models.RingtoneModel
import com.solterio.loudfirecrackersounds.adapters.RingtoneAdapter
import com.solterio.loudfirecrackersounds.ads.AdsManager
import com.solterio.loudfirecrackersounds.databinding.ActivityMainBinding
import com.solterio.loudfirecrackersounds.services.RingtoneService
import com.solterio.loudfirecrackersounds.utilty.Constants

class MainActivity : AppCompatActivity() {
    companion object {
        lateinit var binding: ActivityMainBinding
        val mHandler = Handler(Looper.getMainLooper())

        // Moves the progress bar along the playing sound
        val mUpdateTimeTask: Runnable = object : Runnable {
            override fun run() {
                val player = RingtoneService.player ?: return
                if (player.isPlaying) {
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

        RingtoneModel.clearDataModel()
        RingtoneModel.jsonReader(this) { loaded ->
            if (loaded) {
                binding.ringtoneRec.adapter = RingtoneAdapter(this) {}
            }
        }
    }
}
