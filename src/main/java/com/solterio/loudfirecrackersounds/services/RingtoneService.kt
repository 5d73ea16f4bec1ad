/*
 * Runs audio playback as a foreground service. It plays mp3 tracks from the assets, chosen by the
 * shared RESUME_POSITION index into the RingtoneModel arrays. The player and the index live in the
 * companion object, so the receivers and MainActivity act on the same playback. On its first start
 * command, an instance listens for calls, posts its notification, plays the track and fills
 * MainActivity's player views. When a track finishes, it advances the index and restarts itself,
 * so the next instance plays the next track.
 */
package com.solterio.loudfirecrackersounds.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.solterio.loudfirecrackersounds.MainActivity
import com.solterio.loudfirecrackersounds.Models.RingtoneModel
import com.solterio.loudfirecrackersounds.R
import com.solterio.loudfirecrackersounds.adapters.RingtoneAdapter
import com.solterio.loudfirecrackersounds.receivers.StopServiceReceiver
import java.io.IOException

open class RingtoneService : Service() {
    /**
     * Guards onStartCommand so that repeated start intents to one running instance do not restart
     * playback; onDestroy clears it.
     */
    private var isServiceRunning:Boolean = false
    companion object {
        var firstStartService = false
        /**
         * Index into songArtist, songName, songPathName and songImagePathName; it must stay within
         * their bounds.
         */
        var RESUME_POSITION = 0
        /**
         * startSong replaces this on every track, so stopping it through the receivers always
         * affects the track now playing.
         */
        var player:MediaPlayer? = null
    }

    override fun onCreate() {
        firstStartService = true
        // A service started with startForegroundService must call startForeground soon after it
        // starts, so the notification is posted here as well as in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startMyOwnForeground()
        }
        // Gives the receivers a non-null player before the first song starts.
        player = MediaPlayer()
        super.onCreate()
    }

    fun startMyOwnForeground() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val expandedView = RemoteViews(packageName, R.layout.custom_notify)
        expandedView.setImageViewResource(R.id.image, R.mipmap.ic_launcher_round)
        // The notification text reflects RESUME_POSITION at the moment of building, so it is
        // rebuilt for each track.
        expandedView.setTextViewText(R.id.title, RingtoneModel.songArtist[RESUME_POSITION])
        expandedView.setTextViewText(R.id.notifyMessage, RingtoneModel.songName[RESUME_POSITION])

        // Stop Button
        val stopIntent = Intent(this, StopServiceReceiver::class.java)
        // Tapping the close button broadcasts to StopServiceReceiver, which stops playback and the
        // service.
        val stopPendingIntent = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE)
        expandedView.setOnClickPendingIntent(R.id.btnCloseNotif, stopPendingIntent)

        //Intent to open main app page
        val resultIntent = Intent(this, MainActivity::class.java)

        // Tapping the notification body reopens MainActivity through a back stack built by
        // TaskStackBuilder.
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
            addNextIntent(resultIntent)
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        }

        //notification channel id
        val NOTIFICATION_CHANNEL_ID = "Music Play"
        // Channels exist only from Android O. Creating a channel with an existing id again does
        // not change its sound or vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, "Music Play ",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setLightColor(Color.BLACK)
            notificationChannel.enableLights(true)
            notificationChannel.setVibrationPattern(null)

            //setting notification's sound to null and vibration pattern to null
            notificationChannel.setSound(null,null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(true)
                .setCustomContentView(expandedView)
                .setVibrate(null)  //notification vibration set to null
                .setSound(null)    //notification sound set to null
                .setDefaults(Color.BLACK)
                .setContentIntent(resultPendingIntent)
        val notification = notificationBuilder.build()
        // Both calls use the same id, 45, so the second call replaces the notification posted by
        // onCreate rather than adding another.
        startForeground(45, notification)
    }

    //Service on Create and Mediaplayer Start
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isServiceRunning) {
            isServiceRunning = true

            // Stop the service when a call rings or is answered
            try {
                val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
                    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                        when (state) {
                            // Ringing or an answered call ends the foreground state and stops the
                            // service.
                            TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> try {
                                stopForeground(true)
                                stopSelf()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            TelephonyManager.CALL_STATE_IDLE -> {
                            }
                        }
                    }
                }
                val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager?
                if (tm != null) {
                    tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                }
                startMyOwnForeground()
                // If the asset is missing, afd stays null in startSong and the !! there throws,
                // which sends control to RingtoneAdapter.songPath. That fallback is passed as a
                // name relative to the song/ folder.
                try {
                    startSong(RingtoneModel.songPathName[RESUME_POSITION] + ".mp3")
                } catch (e: Exception) {
                    startSong(RingtoneAdapter.songPath)
                }
                // Writes straight into MainActivity's static binding, so the activity must have
                // created it before the service starts.
                MainActivity.binding.tvSongArtistPlayer.setText(RingtoneModel.songArtist[RESUME_POSITION])
                MainActivity.binding.songTitle.setText(RingtoneModel.songName[RESUME_POSITION])
                setPlayerImage(RESUME_POSITION)

                // Example with 5 tracks: positions 0 to 3 advance and restart the service. At
                // position 4 the test 4 < 4 fails, so playback ends and the service stays running.
                player!!.setOnCompletionListener {
                    if (RESUME_POSITION < RingtoneModel.songPathName.size - 1) {
                        RESUME_POSITION++
                        try {
                            stopForeground(true)
                            stopSelf()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Stopping and then starting the service again creates a new instance,
                        // which runs onCreate and this method with the advanced index.
                        val serviceIntent = Intent(applicationContext, RingtoneService::class.java)
                        stopService(serviceIntent)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(applicationContext, serviceIntent)
                        } else {
                            startService(serviceIntent)
                        }
                    }
                }

                // Starts the progress updates; StopServiceReceiver removes the same task.
                MainActivity.updateProgressBar()
            } catch (ignored: IllegalStateException) {
            }
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }

    // Set Tune Image Player
    fun setPlayerImage(i: Int) {
        try {
            // Track images are read from the assets' image/ folder, with names taken from
            // songImagePathName.
            val inputStream = assets.open("image/" + RingtoneModel.songImagePathName[i])
            val bitmap = BitmapFactory.decodeStream(inputStream)
            MainActivity.binding.tuneImage.setImageBitmap(bitmap)
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Start Song Play
    fun startSong(filename: String) {
        // Opens the asset, creates a new player, prepares it synchronously and then starts it.
        var afd: AssetFileDescriptor? = null
        try {
            afd = assets.openFd("song/$filename")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        player = MediaPlayer()
        try {
            player!!.setDataSource(afd!!.fileDescriptor, afd.startOffset, afd.length)
            player!!.prepare()
            player!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        player!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
      // Lets a later instance or start pass the guard in onStartCommand again.
      isServiceRunning = false
    }

    override fun onBind(intent: Intent?): IBinder? {

        return null
    }


}
