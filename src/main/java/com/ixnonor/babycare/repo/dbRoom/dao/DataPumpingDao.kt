/*
 * Room DAO over data_pumping with blocking insert, update and delete, a listing newest id first,
 * and a per-baby lookup.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataPumping

@Dao
interface DataPumpingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDataPumping(dataPumping: DataPumping): Long

    @Update
    fun updateDataPumping(dataPumping: DataPumping)

    @Delete
    fun deleteDataPumping(dataPumping: DataPumping)

    @Query("SELECT * FROM data_pumping ORDER BY id DESC")
    fun getDataPumpingAll(): List<DataPumping>

    /**
     * The argument matches baby_id; this returns the highest-id row for that baby, or null.
     */
    @Query("SELECT * FROM data_pumping where baby_id=:id ORDER BY id DESC")
    fun getPumpingDataById(id:Long): DataPumping?
}
