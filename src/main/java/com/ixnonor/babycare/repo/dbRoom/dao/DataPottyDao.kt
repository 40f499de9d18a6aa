/*
 * Room DAO over data_potty; rows are listed newest id first and can be fetched or deleted by
 * baby_id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataPotty

@Dao
interface DataPottyDao {

    /**
     * REPLACE deletes any row whose key clashes and then inserts; the Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPottyData(dataPotty: DataPotty): Long

    @Update
    fun updatePottyData(dataPotty: DataPotty)

    @Delete
    fun deletePottyData(dataPotty: DataPotty)

    @Query("SELECT * FROM data_potty ORDER BY id DESC")
    fun getPottyDataAll(): List<DataPotty>

    @Query("SELECT * FROM data_potty where baby_id=:id ORDER BY id DESC")
    fun getPottyDataById(id:Long): DataPotty?

    @Query("DELETE FROM data_potty where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
