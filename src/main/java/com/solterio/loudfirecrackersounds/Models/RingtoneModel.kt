/*
 * Loads the song catalogue from the bundled RingtoneList.json asset into four parallel lists held
 * in one shared object, where index i in every list describes the same song. jsonReader gets the
 * text from loadDataFromJsonAsset, appends one entry per SongList element and reports through its
 * callback whether any song was found. clearDataModel empties the lists so that a later load
 * starts fresh.
 */
package com.solterio.loudfirecrackersounds.Models

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

object RingtoneModel {
    var songName: ArrayList<String> = ArrayList()
    var songPathName: ArrayList<String> = ArrayList()
    var songImagePathName: ArrayList<String> = ArrayList()
    var songArtist: ArrayList<String> = ArrayList()

    private var songArray = mutableListOf<Int>()

    /**
     * Reads the whole asset into a byte array sized by available() and decodes it as UTF-8.
     * Returns null if opening or reading throws IOException.
     */
    private fun loadDataFromJsonAsset(context: Context): String? {
        var json: String? = null
        try {
            val inputStream: InputStream = context.assets.open("RingtoneList.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Appends to the lists rather than replacing them, so two calls without clearDataModel between
     * them list every song twice. The callback gets true when SongList has at least one element.
     * It gets false when SongList is empty or when a JSONException is caught, such as for
     * malformed text or a missing key.
     */
    fun jsonReader(context: Context,callBack: (Boolean) -> Unit) {
        try {
            val obj = JSONObject(loadDataFromJsonAsset(context)!!)
            val songListArray: JSONArray = obj.getJSONArray("SongList")
            for (i in 0 until songListArray.length()) {
                val songDetails: JSONObject = songListArray.getJSONObject(i)
                songName.add(songDetails.get("SongName").toString())
                songPathName.add(songDetails.get("SongPathName").toString())
                songImagePathName.add(songDetails.get("SongImagePathName").toString())
                songArtist.add(songDetails.get("SongArtist").toString())
            }
            if (songListArray.length() > 0) {
                callBack(true)
            }else {
                callBack(false)
            }
        } catch (e: JSONException) {
            callBack(false)
            e.printStackTrace()
        }
    }

    fun clearDataModel() {
        songPathName.clear()
        songName.clear()
        songImagePathName.clear()
        songArtist.clear()
        songArray.clear()
    }
}
