/*
 * Room DAO over data_medicine with blocking insert, update and delete, a full listing, a per-baby
 * lookup and a per-baby bulk delete.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataMedicine

@Dao
interface DataMedicineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDataMedicine(dataMedicine: DataMedicine): Long

    @Update
    fun updateDataMedicine(dataMedicine: DataMedicine)

    @Delete
    fun deleteDataMedicine(dataMedicine: DataMedicine)

    @Query("SELECT * FROM data_medicine ORDER BY id DESC")
    fun getDataMedicineAll(): List<DataMedicine>

    /**
     * Filters on baby_id and keeps the highest id, so when ids only grow it returns the baby's
     * latest-inserted entry; returns null if there is none.
     */
    @Query("SELECT * FROM data_medicine where baby_id=:id ORDER BY id DESC")
    fun getDataMedicineById(id:Long): DataMedicine?

    @Query("DELETE FROM data_medicine where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
