/*
 * Room DAO over data_feeding whose lookup and bulk delete both key on baby_id; every call blocks,
 * so callers pick the thread.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataFeeding

@Dao
interface DataFeedingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDataFeeding(dataFeeding: DataFeeding): Long

    @Update
    fun updateDataFeeding(dataFeeding: DataFeeding)

    @Delete
    fun deleteDataFeeding(dataFeeding: DataFeeding)

    @Query("SELECT * FROM data_feeding ORDER BY id DESC")
    fun getDataFeedingAll(): List<DataFeeding>

    /**
     * Returns the baby's newest row by id, or null; the argument is a baby id, not a row id.
     */
    @Query("SELECT * FROM data_feeding where baby_id=:id ORDER BY id DESC")
    fun getFeedingDataById(id:Long): DataFeeding?

    @Query("DELETE FROM data_feeding where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
