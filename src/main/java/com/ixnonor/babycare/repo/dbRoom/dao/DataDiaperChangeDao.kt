/*
 * Room DAO over data_diaper_change with blocking insert, update and delete, a listing newest id
 * first, a per-baby lookup and a per-baby bulk delete.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataDiaperChange

@Dao
interface DataDiaperChangeDao {

    /**
     * REPLACE removes any row with a clashing key before inserting; the returned Long is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDiaperChangeData(dataDiaperChange: DataDiaperChange): Long

    @Update
    fun updateDiaperChangeData(dataDiaperChange: DataDiaperChange)

    @Delete
    fun deleteDiaperChangeData(dataDiaperChange: DataDiaperChange)

    @Query("SELECT * FROM data_diaper_change ORDER BY id DESC")
    fun getDiaperChangeDataAll(): List<DataDiaperChange>

    /**
     * Matches baby_id and returns that baby's highest-id entry, or null.
     */
    @Query("SELECT * FROM data_diaper_change where baby_id=:id ORDER BY id DESC")
    fun getDiaperChangeDataById(id:Long): DataDiaperChange?

    @Query("DELETE FROM data_diaper_change where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
