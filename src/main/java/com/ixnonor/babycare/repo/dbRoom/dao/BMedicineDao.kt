/*
 * Room DAO over medicines with blocking insert, update and delete keyed on the entity, a full
 * listing newest id first, and a per-baby lookup.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.BMedicine

@Dao
interface BMedicineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBMedicine(bMedicine: BMedicine): Long

    @Update
    fun updateBMedicine(bMedicine: BMedicine)

    @Delete
    fun deleteBMedicine(bMedicine: BMedicine)

    @Query("SELECT * FROM medicines ORDER BY id DESC")
    fun getBMedicineAll(): List<BMedicine>

    /**
     * Returns only the highest-id row for that baby_id, or null when the baby has none.
     */
    @Query("SELECT * FROM medicines where baby_id=:id ORDER BY id DESC")
    fun getBMedicineDataById(id:Int): BMedicine?

}
