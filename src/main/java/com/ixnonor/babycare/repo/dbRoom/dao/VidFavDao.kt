package com.ixnonor.babycare.repo.dbRoom.dao

import android.util.Log

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.VideoItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Dao
interface VidFavDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoItem(videoItem: VideoItem)

    @Update
    fun updateVideoItem(videoItem: VideoItem)

    @Delete
    fun deleteVideoItem(videoItem: VideoItem)

    @Query("SELECT * FROM video_item ORDER BY id DESC")
    fun getVideoItemAll(): List<VideoItem>

    /**
     * Keyed by a string id. toggleFav acts only on the first row of this list.
     */
    @Query("SELECT * FROM video_item where id=:videoId ORDER BY main_cat")
    fun getVideoItemById(videoId: String): List<VideoItem>

    // Flips the stored favourite flag, or stores the item as a favourite if it is not saved yet
    fun toggleFav(videoItem: VideoItem) {
        Log.e("djhksjf",videoItem.id.toString())

        // Returns at once, and the read and write run later on IO, one toggle at a time, so quick
        // taps don't both read the same old flag. Callers get no result and cannot wait for it.
        MainScope().launch {
            withContext(Dispatchers.IO){ synchronized(this@VidFavDao) {
                val savedItems = getVideoItemById(videoItem.id)
               if(savedItems.isNotEmpty()){
                   val updatedObj = savedItems[0]
                   // Any favStat other than "1" counts as not favourite and becomes "1".
                   if(savedItems[0].favStat == "1"){
                       updatedObj.favStat = "0"
                       Log.e("djhksjsf","removingfrom fav")
                   }else{
                       updatedObj.favStat = "1"
                       Log.e("djhksjsf","addingtofav fav")
                   }
                   // Writes back the object that was read, so only favStat changes.
                   updateVideoItem(updatedObj)
               }else{
                   Log.e("djhksjsf","INSERTED")
                   // Unsaved items are stored as favourites. This also sets the flag on the
                   // caller's object.
                   videoItem.favStat = "1"
                   insertVideoItem(videoItem)
               }
            } }
        }
    }
}
