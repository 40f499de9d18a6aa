/*
 * Room DAO over active_timer with blocking insert, update and delete, a full listing, a per-baby
 * lookup and a per-baby bulk delete.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.ActiveTimer

@Dao
interface ActiveTimerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActiveTimer(hRecord: ActiveTimer): Long

    @Update
    fun updateActiveTimer(hRecord: ActiveTimer)

    @Delete
    fun deleteActiveTimer(hRecord: ActiveTimer)

    @Query("SELECT * FROM active_timer ORDER BY id DESC")
    fun getActiveTimerAll(): List<ActiveTimer>

    /**
     * When a baby has several timers, only the first row is returned, which is the one with the
     * latest startTime; returns null when the baby has none.
     */
    @Query("SELECT * FROM active_timer where baby_id=:id ORDER BY startTime DESC")
    fun getActiveTimerByBabyId(id:Int): ActiveTimer?

    @Query("DELETE FROM active_timer where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
