/*
 * Tests the menus of MainActivity. Each sound row's menu first asks for the write-settings
 * permission when it is missing. Otherwise its items copy the sound's asset into the Downloads
 * directory and report the outcome as a snackbar. Failures are forced by putting a file or a
 * directory where the copy must be written. The top menu opens the store page and the policy, and
 * finishes the activity. Helpers find the latest popup, call its listener directly, and collect
 * snackbar texts from the window's views.
 */
package com.solterio.loudfirecrackersounds

import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solterio.loudfirecrackersounds.adapters.RingtoneAdapter
import com.solterio.loudfirecrackersounds.ads.Constant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the directory is looked up again on each use.
     */
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Running the queued work fills the list before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun openSoundMenu(position: Int) {
        val row = MainActivity.binding.ringtoneRec.findViewHolderForAdapterPosition(position) as RingtoneAdapter.RingtoneViewHolder
        row.binding.listMenu.performClick()
    }

    /**
     * The latest popup's listener is called directly, so no menu needs to be on screen. Running
     * the looper afterwards lets the work it posts finish.
     */
    private fun clickPopupItem(id: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects every snackbar text in the window. An assertion on a one-element list therefore
     * also checks that only one snackbar is shown.
     */
    private fun snackbarTexts(activity: MainActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text) texts += (view as TextView).text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    private fun asset(path: String) = app.assets.open(path).use { it.readBytes() }

    @Test
    fun soundMenuAsksForWriteSettingsWhenNotAllowed() {
        // Denying the write-settings app op makes the row menu take the permission path.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED
        )
        val activity = startMain()
        openSoundMenu(0)
        // When the permission is missing, no popup is created at all.
        assertNull(ShadowPopupMenu.getLatestPopupMenu())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.permission_title), dialog.findViewById<TextView>(android.R.id.message)!!.text)

        // The positive button opens the system write-settings screen for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        assertEquals("package:com.solterio.loudfirecrackersounds", intent.dataString)

        // The permission is still denied, so the dialog appears again, and the negative button
        // closes it.
        openSoundMenu(0)
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isShowing)
    }

    @Test
    fun eachToneItemCopiesTheSoundAndReportsAFailedCopy() {
        // The copy is deleted at the start of each pass, so matching bytes prove that this item
        // wrote it.
        for (item in listOf(R.id.nav_ringtone, R.id.nav_notifcationRingtone, R.id.nav_alram)) {
            val copy = File(downloads, "Loud Firecracker Sounds/cracker_2.mp3")
            copy.delete()
            val activity = startMain()
            openSoundMenu(1)
            clickPopupItem(item)
            assertArrayEquals(asset("song/cracker_2.mp3"), copy.readBytes())
            // The copy succeeds, yet each item ends with this single message in this environment.
            assertEquals(listOf("Phone not supported"), snackbarTexts(activity))
        }

        File(downloads, "Loud Firecracker Sounds").deleteRecursively()
        // A plain file in place of the folder makes the copy fail.
        File(downloads, "Loud Firecracker Sounds").writeText("")
        val failing = startMain()
        openSoundMenu(1)
        clickPopupItem(R.id.nav_ringtone)
        assertEquals(listOf("Failed to save Ringtone"), snackbarTexts(failing))
    }

    @Test
    fun downloadSavesTheSoundOrReportsTheFailure() {
        val activity = startMain()
        openSoundMenu(0)
        clickPopupItem(R.id.nav_download)
        // Downloads are named after the sound's title and saved in the Downloads root, not in the
        // app's folder.
        assertArrayEquals(asset("song/cracker_1.mp3"), File(downloads, "Single Cracker.mp3").readBytes())
        assertEquals(listOf("Saved in Download Dir"), snackbarTexts(activity))

        // A directory at the target path makes the write fail.
        File(downloads, "Big Blast.mp3").mkdirs()
        val failing = startMain()
        openSoundMenu(2)
        clickPopupItem(R.id.nav_download)
        assertEquals(listOf("Failed to save Ringtone"), snackbarTexts(failing))
    }

    @Test
    fun topMenuRatesOpensPolicyAndExits() {
        val activity = startMain()
        MainActivity.binding.topMenu.performClick()
        clickPopupItem(R.id.nav_rateapp)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.solterio.loudfirecrackersounds", rate.dataString)

        // The same popup's listener serves all three items.
        clickPopupItem(R.id.nav_policy)
        assertEquals(Constant.PRIVACY_POLICY, shadowOf(activity).nextStartedActivity.dataString)

        clickPopupItem(R.id.nav_exit)
        assertTrue(activity.isFinishing)
    }
}
