package com.ixnonor.babycare.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A null id (the default) marks a new row, which Room gives a key on insert. baby defaults to 0
 * and updatedTime to construction time.
 */
@Entity(tableName = "potty")
data class DataPotty(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "time") var time: Long,
    @ColumnInfo(name = "type") var type: String,
    @ColumnInfo(name = "fill") var fill: String,
    @ColumnInfo(name = "baby") var baby: Int? = 0,
    @ColumnInfo(name = "updated_time") var updatedTime: Long? = System.currentTimeMillis(),
) : Serializable
