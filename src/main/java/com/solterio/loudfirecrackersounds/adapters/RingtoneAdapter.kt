/*
 * Binds each song from RingtoneModel's parallel lists to a list row and loads the row's cover
 * image from assets/image. Tapping a row stops any current RingtoneService player and shows an
 * interstitial ad. It then stores the song's file name in the shared songPath, restarts
 * RingtoneService and reports the position through callBack. When write-settings permission is
 * granted, the row's menu offers setting the sound as ringtone, notification or alarm through
 * RingtoneHelper, or copying the mp3 from assets/song into Downloads, each behind an interstitial.
 * Without the permission, the menu button opens a dialog that leads to the system settings page.
 */
package com.solterio.loudfirecrackersounds.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.solterio.loudfirecrackersounds.Models.RingtoneModel
import com.solterio.loudfirecrackersounds.R
import com.solterio.loudfirecrackersounds.ads.AdsManager
import com.solterio.loudfirecrackersounds.databinding.ListRingtuneBinding
import com.solterio.loudfirecrackersounds.services.RingtoneService
import com.solterio.loudfirecrackersounds.utilty.Constants
import com.solterio.loudfirecrackersounds.utilty.RingtoneHelper
import java.io.IOException

class RingtoneAdapter(
    private val activity: Activity,
    val callBack: (position: Int) -> Unit
) : RecyclerView.Adapter<RingtoneAdapter.RingtoneViewHolder>() {
    companion object {
        /**
         * Shared across all adapter instances and written on every row tap, so it always holds the
         * last tapped song's file name.
         */
        var songPath = ""
    }

    class RingtoneViewHolder(val binding: ListRingtuneBinding) :RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneViewHolder {
        return RingtoneViewHolder(
            ListRingtuneBinding.inflate(LayoutInflater.from(activity))
        )
    }

    override fun getItemCount(): Int {
        // The row count follows songPathName, so the other three lists must be at least this long
        // or binding throws an index error.
        return RingtoneModel.songPathName.size
    }

    override fun onBindViewHolder(holder: RingtoneViewHolder, position: Int) {
        holder.binding.songTitle.text = RingtoneModel.songName[position]
        holder.binding.artistPlayer.text = RingtoneModel.songArtist[position]

        // The cover comes from assets/image plus the stored name. A missing file is only logged,
        // so the row keeps whatever image the layout or an earlier bind left.
        try {
            val inputStream =
                activity.assets.open("image/" + RingtoneModel.songImagePathName[position])
            val bitmap = BitmapFactory.decodeStream(inputStream)
            holder.binding.tuneImage.setImageBitmap(bitmap)
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        holder.binding.mainCard.setOnClickListener {
            // Stops the playing sound before the ad appears. Any exception from stopping is
            // ignored so that the tap still goes ahead.
            if (RingtoneService.player != null) {
                try {
                    RingtoneHelper.stop(RingtoneService.player!!)
                } catch (_: Exception) {
                }
            }

            // Everything below runs only inside the callback handed to showInterstitial, so
            // playback and callBack wait on the ad manager.
            AdsManager.showInterstitial(activity) {
                // For example, a stored path name of "boom1" gives "boom1.mp3". It is set on the
                // shared field before the service is started.
                songPath = RingtoneModel.songPathName[position] + ".mp3"
                RingtoneService.RESUME_POSITION = position
                val intent = Intent(activity, RingtoneService::class.java)
                // A running instance is stopped before the new start, so the service is created
                // again for the newly chosen song.
                activity.stopService(intent)
                // From API 26 on, startForegroundService is used for this start, which obliges the
                // service to call startForeground soon after it starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(activity, intent)
                } else {
                    activity.startService(intent)
                }

                callBack(position)
            }
        }

        holder.binding.listMenu.setOnClickListener { view ->
            if (Constants.writeSettingsCheck(activity)){
                val popupMenu = PopupMenu(activity, view)
                val inflater: MenuInflater = popupMenu.menuInflater
                inflater.inflate(R.menu.pop_menu_adapter, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.nav_ringtone -> {
                            AdsManager.showInterstitial(activity) {
                                try {
                                    // The integer argument differs per menu item: 1 here, 2 for
                                    // the notification item and 3 for the alarm item. Exceptions
                                    // are swallowed, so a failure shows nothing to the user.
                                    RingtoneHelper.ringtoneManager(
                                        activity,
                                        RingtoneModel.songPathName[position],
                                        RingtoneModel.songName[position],
                                        1,
                                        view
                                    )
                                } catch (_: Exception) { }
                            }
                        }

                        R.id.nav_notifcationRingtone -> {
                            AdsManager.showInterstitial(activity) {
                                try {
                                    RingtoneHelper.ringtoneManager(
                                        activity,
                                        RingtoneModel.songPathName[position],
                                        RingtoneModel.songName[position],
                                        2,
                                        view
                                    )
                                } catch (_: Exception) { }
                            }
                        }

                        R.id.nav_alram -> {
                            AdsManager.showInterstitial(activity) {
                                try {
                                    RingtoneHelper.ringtoneManager(
                                        activity,
                                        RingtoneModel.songPathName[position],
                                        RingtoneModel.songName[position],
                                        3,
                                        view
                                    )
                                } catch (_: Exception) { }
                            }
                        }

                        R.id.nav_download -> {
                            AdsManager.showInterstitial(activity) {
                                // The saved file is named after the display name, while the asset
                                // is looked up under song/ by the path name. For example, songName
                                // "Big Bang" and path "boom1" copy song/boom1.mp3 to "Big
                                // Bang.mp3".
                                val fileName =
                                    RingtoneModel.songName[position] + ".mp3"
                                val inputStream =
                                    activity.assets.open("song/" + RingtoneModel.songPathName[position] + ".mp3")
                                val isSaved = Constants.saveFileToDownloadDirectory(
                                    activity,
                                    fileName,
                                    inputStream
                                )
                                // Any non-null result from saveFileToDownloadDirectory counts as
                                // success.
                                if (isSaved != null) {
                                    Snackbar.make(
                                        holder.binding.listMenu,
                                        "Saved in Download Dir",
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Snackbar.make(
                                        holder.binding.listMenu,
                                        "Failed to save Ringtone",
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                    // Returns true for every item, so each click counts as handled.
                    true
                }

                popupMenu.show()
            }else {
                showPermissionDialog()
            }
        }
    }

    /**
     * Builds a themed dialog whose Allow button opens the system write-settings screen for this
     * package. NEW_TASK is added to that intent, and Cancel just dismisses the dialog.
     */
    private fun showPermissionDialog() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            ContextThemeWrapper(
                activity,
                R.style.AlertDialogCustom
            )
        )
        builder.setMessage(activity.getString(R.string.permission_title))
        builder.setPositiveButton("Allow") { dialog, which ->
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                .setData(Uri.parse("package:" + activity.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun getItemId(position: Int): Long {
        // Each row's id is its index, so ids follow position and not the song.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position
    }
}
