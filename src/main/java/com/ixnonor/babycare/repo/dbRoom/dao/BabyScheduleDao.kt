/*
 * Room DAO over baby_schedule, listed by ascending day, with a per-baby lookup and a per-baby bulk
 * delete; all calls block.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.ui.scheduler.BabySchedule

@Dao
interface BabyScheduleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBabySchedule(hRecord: BabySchedule)

    @Update
    fun updateBabySchedule(hRecord: BabySchedule)

    @Delete
    fun deleteBabySchedule(hRecord: BabySchedule)

    @Query("SELECT * FROM baby_schedule ORDER BY day ASC")
    fun getBabyScheduleAll(): List<BabySchedule>

    /**
     * There is no ORDER BY, so when a baby has several rows, the row returned is whichever one
     * SQLite yields first.
     */
    @Query("SELECT * FROM baby_schedule where baby_id=:id")
    fun getBabyScheduleByBabyId(id:Long): BabySchedule?

    @Query("DELETE FROM baby_schedule where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)

}
