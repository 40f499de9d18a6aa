/*
 * Room DAO over data_log; each read sorts by time with the newest first, and the filtered reads
 * add inclusive time bounds and id lists.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataLog

@Dao
interface DataLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDataLog(dataLog: DataLog): Long

    @Update
    fun updateDataLog(dataLog: DataLog)

    @Delete
    fun deleteDataLog(dataLog: DataLog)

    @Query("SELECT * FROM data_log ORDER BY time DESC")
    fun getDataLogAll(): List<DataLog>
    
    /**
     * BETWEEN includes both ends: with bounds 1000 and 2000, rows at time 1000 and at time 2000
     * both match.
     */
    @Query("SELECT * FROM data_log WHERE time BETWEEN :startTime AND :endTime ORDER BY time DESC")
    fun getDataLogAllByDateRange(startTime: Long, endTime: Long): List<DataLog>

    /**
     * Room expands each list into placeholders; babyIds [1,2] with categoryIds [3] returns the
     * category 3 rows of baby 1 or baby 2, and an empty list matches nothing.
     */
    @Query("SELECT * FROM data_log WHERE baby_id IN (:babyIds) AND category_id IN (:categoryIds) ORDER BY time DESC")
    fun getDataLogAllByFilter(babyIds: List<Int>, categoryIds: List<Int>): List<DataLog>

    @Query("SELECT * FROM data_log WHERE time BETWEEN :startDate AND :endDate AND baby_id IN (:babyIds) AND category_id IN (:categoryIds) ORDER BY time DESC")
    fun getDataLogAllByFilterWithDate(startDate: Long, endDate: Long, babyIds: List<Int>, categoryIds: List<Int>): List<DataLog>

}
