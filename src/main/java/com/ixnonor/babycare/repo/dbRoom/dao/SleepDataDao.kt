/*
 * Room DAO over data_sleep with blocking insert, update and delete, a listing newest id first, and
 * a lookup and bulk delete by baby_id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataSleep

@Dao
interface SleepDataDao {

    /**
     * REPLACE overwrites a row with the same key instead of failing; the Long is the id of the row
     * written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDataSleep(dataSleep: DataSleep): Long

    @Update
    fun updateDataSleep(dataSleep: DataSleep)

    @Delete
    fun deleteDataSleep(dataSleep: DataSleep)

    @Query("SELECT * FROM data_sleep ORDER BY id DESC")
    fun getDataSleepAll(): List<DataSleep>

    @Query("SELECT * FROM data_sleep where baby_id=:id ORDER BY id DESC")
    fun getSleepDataById(id:Long): DataSleep?

    @Query("DELETE FROM data_sleep where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
