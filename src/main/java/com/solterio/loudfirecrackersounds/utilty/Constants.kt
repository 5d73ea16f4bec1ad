/*
 * Groups stateless helpers for an audio player and storage: converting between playback positions
 * in milliseconds and 0–100 progress values, checking the write-settings permission and running
 * services, and copying a stream into the public Downloads folder. getProgressPercentage and
 * progressToTimer are inverse mappings that both truncate to whole seconds.
 */
package com.solterio.loudfirecrackersounds.utilty

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.provider.Settings

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object Constants {
    //Check Permission Grant Setting
    fun writeSettingsCheck(context: Activity?): Boolean {
        return Settings.System.canWrite(context)
    }

    //get Progress bar percentage
    fun getProgressPercentage(currentDuration: Long, totalDuration: Long): Int {
        val totalDurationSeconds = totalDuration / 1000
        val currentDurationSeconds = currentDuration / 1000
        return ((currentDurationSeconds.toDouble() / totalDurationSeconds) * 100).toInt()
    }

    //Check Service is Running or Not
    fun isMyServiceRunning(serviceClass: Class<*>, activity: Activity): Boolean {
        val manager = activity.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager
        // Matches by fully qualified class name against every running service's component.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    //Progress to timer
    fun progressToTimer(progress: Int, totalDuration: Int): Int {
        val currentDuration = (progress.toDouble() / 100 * (totalDuration / 1000)).toInt()
        return currentDuration * 1000
    }

    fun saveFileToDownloadDirectory(
        context: Context,
        fileName: String,
        inputStream: InputStream
    ): File? {
        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadDir, fileName)
        try {
            val outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // Copies in 1024-byte chunks and stops once read returns 0 or -1. On an IOException
            // the method returns null instead of the file.
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }
}
