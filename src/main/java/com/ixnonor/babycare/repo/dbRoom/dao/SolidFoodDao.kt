/*
 * Room DAO over solid_food_table, keyed by its own id rather than by a baby; all calls block.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.SolidFood

@Dao
interface SolidFoodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSolidFoodData(solidFood: SolidFood): Long

    @Update
    fun updateSolidFoodData(solidFood: SolidFood)

    @Delete
    fun deleteSolidFoodData(solidFood: SolidFood)

    @Query("SELECT * FROM solid_food_table ORDER BY id DESC")
    fun getSolidFoodDataAll(): List<SolidFood>

    /**
     * Looks up by row id, not baby_id, and returns null when no row has that id.
     */
    @Query("SELECT * FROM solid_food_table where id=:id ORDER BY id DESC")
    fun getSolidFoodDataById(id:Long): SolidFood?
}
