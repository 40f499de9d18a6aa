/*
 * Room DAO over schedule_entry, listed by ascending id, with a per-baby lookup and bulk delete;
 * inserts return no row id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.ui.scheduler.ScheduleEntry

@Dao
interface ScheduleEntryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScheduleEntry(entry: ScheduleEntry)

    @Update
    fun updateScheduleEntry(entry: ScheduleEntry)

    @Delete
    fun deleteScheduleEntry(entry: ScheduleEntry)

    @Query("SELECT * FROM schedule_entry ORDER BY id ASC")
    fun getScheduleEntryAll(): List<ScheduleEntry>

    /**
     * There is no ORDER BY, so if a baby has several entries, SQLite decides which single row is
     * returned; returns null when there are none.
     */
    @Query("SELECT * FROM schedule_entry where baby_id=:id")
    fun getScheduleEntryByBabyId(id:Long): ScheduleEntry?

    @Query("DELETE FROM schedule_entry where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
