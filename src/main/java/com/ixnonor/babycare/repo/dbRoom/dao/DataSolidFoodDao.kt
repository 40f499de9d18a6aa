/*
 * Room DAO over data_solid_food, a separate table from the solid_food_table read by SolidFoodDao;
 * calls block, and the lookup and bulk delete use baby_id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataSolidFood

@Dao
interface DataSolidFoodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSolidFoodData(hRecord: DataSolidFood): Long

    @Update
    fun updateSolidFoodData(hRecord: DataSolidFood)

    @Delete
    fun deleteSolidFoodData(hRecord: DataSolidFood)

    @Query("SELECT * FROM data_solid_food ORDER BY id DESC")
    fun getSolidFoodDataAll(): List<DataSolidFood>

    /**
     * Returns the row with the highest id for that baby, or null when there is none.
     */
    @Query("SELECT * FROM data_solid_food where baby_id=:id ORDER BY id DESC")
    fun getSolidFoodDataById(id:Long): DataSolidFood?

    @Query("DELETE FROM data_solid_food where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
