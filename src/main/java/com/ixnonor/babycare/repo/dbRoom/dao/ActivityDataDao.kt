/*
 * Room DAO over activity_data with blocking calls; its lookup and its bulk delete both filter on
 * baby_id.
 */
package com.ixnonor.babycare.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.babycare.models.DataActivity

@Dao
interface ActivityDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivityData(hRecord: DataActivity): Long

    @Update
    fun updateActivityData(hRecord: DataActivity)

    @Delete
    fun deleteActivityData(hRecord: DataActivity)

    @Query("SELECT * FROM activity_data ORDER BY id DESC")
    fun getActivityDataAll(): List<DataActivity>

    /**
     * The argument is matched against baby_id, so this returns that baby's row with the highest
     * id, or null.
     */
    @Query("SELECT * FROM activity_data where baby_id=:id ORDER BY id DESC")
    fun getActivityDataById(id:Long): DataActivity?

    @Query("DELETE FROM activity_data where baby_id=:babyID")
    fun deleteDataByBabyId(babyID: Int)
}
