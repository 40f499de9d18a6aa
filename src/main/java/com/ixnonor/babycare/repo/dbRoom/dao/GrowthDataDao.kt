/*
 * Room DAO over data_growth with blocking writes matched on the entity key, a listing newest id
 * first, and reads and deletes by baby_id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataGrowth

@Dao
interface GrowthDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGrowthData(dataGrowth: DataGrowth): Long

    @Update
    fun updateGrowthData(dataGrowth: DataGrowth)

    @Delete
    fun deleteGrowthData(dataGrowth: DataGrowth)

    @Query("SELECT * FROM data_growth ORDER BY id DESC")
    fun getGrowthDataAll(): List<DataGrowth>

    /**
     * Returns only the baby's highest-id growth row, or null; use getGrowthDataAll when every row
     * is needed.
     */
    @Query("SELECT * FROM data_growth where baby_id=:id ORDER BY id DESC")
    fun getGrowthDataById(id: Long): DataGrowth?

    @Query("DELETE FROM data_growth where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)

}
