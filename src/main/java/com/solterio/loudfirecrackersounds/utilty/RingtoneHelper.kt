/*
 * Installs a bundled MP3 asset as the device's ringtone, notification sound or alarm, and stops a
 * MediaPlayer. ringtoneManager copies the asset into a per-app folder under Downloads, registers
 * the copy in MediaStore through ringtoneContentValues, then applies the resulting Uri for the
 * chosen tone type. The shared newUri field carries that Uri from ringtoneContentValues to
 * ringtoneManager, so each apply step must follow an insert. Outcomes are shown only as a Snackbar
 * on the given view and are never returned.
 */
package com.solterio.loudfirecrackersounds.utilty

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.solterio.loudfirecrackersounds.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object RingtoneHelper {

    /**
     * Every ringtoneContentValues call sets this to the Uri returned by the MediaStore insert,
     * which may be null. ringtoneManager reads it right after each insert, and a later insert
     * replaces it.
     */
    var newUri: Uri? = null
    var activity: Activity? = null

    /**
     * Stops the player only while it is playing and does not release it. Any exception is logged
     * with the MediaPlayer tag instead of propagating.
     */
    fun stop(mediaPlayer: MediaPlayer?) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
            }
        } catch (e: Exception) {
            Log.w("MediaPlayer", String.format("Failed to stop media player: %s", e))
        }
    }

    /**
     * Runs the whole copy, register and apply sequence. toneType 1 sets the ringtone, 2 the
     * notification sound and 3 the alarm; any other value registers the file without applying or
     * reporting anything. pathName names both the asset under song/ and the output file.
     */
    fun ringtoneManager(
        context: Context,
        pathName: String,
        songName: String?,
        toneType: Int,
        view: View
    ) {
        // The target folder is Downloads/<app name>/, created together with any missing parents.
        // The copy overwrites an existing file of the same name.
        val ring_folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + "/" + context.resources.getString(R.string.app_name) + "/"
        )
        if (!ring_folder.exists()) {
            ring_folder.mkdirs()
        }
        val f = File(ring_folder, "$pathName.mp3")

        var inputStream: InputStream? = null
        val assetManager: AssetManager = context.assets
        try {
            inputStream = assetManager.open("song/$pathName.mp3")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val resolver: ContentResolver = context.contentResolver

        try {
            val buffer = ByteArray(1024)
            val outputStream = FileOutputStream(f)
            // Copies in 1024-byte chunks until read returns -1. An IOException while writing shows
            // the save failure and ends the call before any MediaStore work.
            var len = inputStream!!.read(buffer)
            while (len != -1) {
                outputStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            Snackbar.make(view, "Failed to save Ringtone", Snackbar.LENGTH_SHORT).show()
            return
        }
        // Registering by file path and applying the tone run only below Android 11 (API 30). On
        // newer releases the copied file stays in Downloads and only a not-supported message is
        // shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ringtoneContentValues(f, songName, resolver)
            when (toneType) {
                1 -> try {

                    // The tone is applied from the first insert, and then every MediaStore row
                    // with this file's path is deleted. Only if at least one row was removed is
                    // the file inserted again and the tone reapplied with the new Uri; that is the
                    // only path that reports success.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri)
                    Settings.System.putString(resolver, Settings.System.RINGTONE, newUri.toString())
                    val contentUri = MediaStore.Audio.Media.getContentUriForPath(f.absolutePath)
                    // The audio table is chosen from the file path. A null result makes !! throw,
                    // and the Throwable catch turns that into the failure Snackbar.
                    val deletedRows =
                        resolver.delete(contentUri!!, MediaStore.MediaColumns.DATA + "=?", arrayOf(f.absolutePath))
                    if (deletedRows > 0) {
                        ringtoneContentValues(f, songName, resolver)
                        RingtoneManager.setActualDefaultRingtoneUri(
                            context,
                            RingtoneManager.TYPE_RINGTONE,
                            newUri
                        )
                        Settings.System.putString(
                            resolver,
                            Settings.System.RINGTONE, newUri.toString()
                        )

                        Snackbar.make(view, "Successfully  applied  Ringtone", Snackbar.LENGTH_SHORT)
                            .show()

                    } else {

                        Snackbar.make(view, "Failed to  applied  Ringtone", Snackbar.LENGTH_SHORT).show()

                    }
                } catch (t: Throwable) {

                    Snackbar.make(view, "Failed to  applied  Ringtone", Snackbar.LENGTH_SHORT).show()

                }

                2 -> try {

                    // Same delete-and-reinsert sequence as the ringtone case, targeting
                    // TYPE_NOTIFICATION and NOTIFICATION_SOUND.
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_NOTIFICATION,
                        newUri
                    )
                    Settings.System.putString(
                        resolver,
                        Settings.System.NOTIFICATION_SOUND, newUri.toString()
                    )
                    val contentUri = MediaStore.Audio.Media.getContentUriForPath(f.absolutePath)
                    val deletedRows =
                        resolver.delete(contentUri!!, MediaStore.MediaColumns.DATA + "=?", arrayOf(f.absolutePath))
                    if (deletedRows > 0) {
                        ringtoneContentValues(f, songName, resolver)
                        RingtoneManager.setActualDefaultRingtoneUri(
                            context,
                            RingtoneManager.TYPE_NOTIFICATION,
                            newUri
                        )
                        Settings.System.putString(
                            resolver,
                            Settings.System.NOTIFICATION_SOUND, newUri.toString()
                        )
                        Snackbar.make(
                            view, "Successfully  applied Notification Ringtone",
                            Snackbar.LENGTH_SHORT
                        ).show()


                    } else {
                        Snackbar.make(
                            view, "Failed to apply Notification Ringtone",
                            Snackbar.LENGTH_SHORT
                        ).show()

                    }
                } catch (t: Throwable) {

                    Snackbar.make(
                        view, "Failed to apply Notification Alarm Tone",
                        Snackbar.LENGTH_SHORT
                    ).show()

                }

                3 -> try {

                    // Same sequence for TYPE_ALARM and ALARM_ALERT. Any Throwable ends in the
                    // failure Snackbar.
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_ALARM,
                        newUri
                    )
                    Settings.System.putString(resolver, Settings.System.ALARM_ALERT, newUri.toString())
                    val contentUri = MediaStore.Audio.Media.getContentUriForPath(f.absolutePath)
                    val deletedRows =
                        resolver.delete(contentUri!!, MediaStore.MediaColumns.DATA + "=?", arrayOf(f.absolutePath))
                    if (deletedRows > 0) {
                        ringtoneContentValues(f, songName, resolver)
                        RingtoneManager.setActualDefaultRingtoneUri(
                            context,
                            RingtoneManager.TYPE_ALARM,
                            newUri
                        )
                        Settings.System.putString(resolver, Settings.System.ALARM_ALERT, newUri.toString())
                        Snackbar.make(view, "Successfully  applied Alarm Tone", Snackbar.LENGTH_SHORT)
                            .show()


                    } else {

                        Snackbar.make(view, "Failed to apply Alarm Tone", Snackbar.LENGTH_SHORT).show()

                    }
                } catch (t: Throwable) {
                    Snackbar.make(view, "Failed to apply Alarm Tone", Snackbar.LENGTH_SHORT).show()
                }
            }


        } else {
            Snackbar.make(view, "Phone not supported", Snackbar.LENGTH_SHORT).show()

        }
    }


    //Set Content Value
    fun ringtoneContentValues(f: File, songName: String?, mCr: ContentResolver): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, f.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, songName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        values.put(MediaStore.MediaColumns.SIZE, f.length())
        values.put(MediaStore.Audio.Media.ARTIST, R.string.app_name)

        values.put(MediaStore.Audio.Media.IS_RINGTONE, java.lang.Boolean.TRUE)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, java.lang.Boolean.TRUE)
        values.put(MediaStore.Audio.Media.IS_ALARM, java.lang.Boolean.TRUE)
        values.put(MediaStore.Audio.Media.IS_MUSIC, java.lang.Boolean.FALSE)

        val contentUri = MediaStore.Audio.Media.getContentUriForPath(f.absolutePath)!!
        newUri = mCr.insert(contentUri, values)

        return values

    }
}
