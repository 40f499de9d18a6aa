/*
 * Room DAO over data_temperature; its lookup filters the id column while its bulk delete filters
 * baby_id, and all calls block.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataTemperature

@Dao
interface DataTemperatureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDataTemperature(dataTemperature: DataTemperature): Long

    @Update
    fun updateDataTemperature(dataTemperature: DataTemperature)

    @Delete
    fun deleteDataTemperature(dataTemperature: DataTemperature)

    @Query("SELECT * FROM data_temperature ORDER BY id DESC")
    fun getDataTemperatureAll(): List<DataTemperature>

    /**
     * If id is the primary key, at most one row can match, so the entry_time ordering has no
     * effect here; returns null if the id is absent.
     */
    @Query("SELECT * FROM data_temperature WHERE id=:id ORDER BY entry_time DESC")
    fun getDataTemperatureById(id: Long): DataTemperature?

    @Query("DELETE FROM data_temperature where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)

}
