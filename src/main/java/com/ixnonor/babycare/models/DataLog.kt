package com.ixnonor.babycare.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "log",
)
/**
 * A null id is generated on insert. updatedTime defaults to when the object is built, not when it
 * is saved.
 */
data class DataLog(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "tId") val tId: Long,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "baby") val baby: Int,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "updated_time") var updatedTime: Long? = System.currentTimeMillis()
)
