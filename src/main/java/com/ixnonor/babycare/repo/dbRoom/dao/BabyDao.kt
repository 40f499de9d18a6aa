/*
 * Room DAO over baby with blocking insert, update and delete keyed on the entity, a listing newest
 * id first, and a lookup by id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.Baby

@Dao
interface BabyDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBaby(hRecord: Baby): Long
    
    @Update
    fun updateBaby(hRecord: Baby)
    
    @Delete
    fun deleteBaby(hRecord: Baby)
    
    @Query("SELECT * FROM baby ORDER BY id DESC")
    fun getBabyAll(): List<Baby>
    
    /**
     * Filters on id itself rather than baby_id; returns null when no row has that id.
     */
    @Query("SELECT * FROM baby where id=:id ORDER BY id DESC")
    fun getBabyById(id:Long): Baby?
    
}
