/*
 * Defines one growth measurement for a baby as a row of Room's growth table: height, weight and
 * head circumference, each with its own unit string, plus a timestamp.
 */
package com.ixnonor.babycare.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room stores each property under the column name given, so renaming a property leaves the schema
 * unchanged. The unit columns default to kg or cm, and updatedTime defaults to when the object is
 * built.
 */
@Entity(tableName = "growth")
data class DataGrowth(
    @PrimaryKey(autoGenerate = true) val id: Int? = 0,
    @ColumnInfo(name = "height") var heightInCm: Float,
    @ColumnInfo(name = "weight") var weightInKg: Float,
    @ColumnInfo(name = "weight_unit") var weightUnit: String? = "kg",
    @ColumnInfo(name = "height_unit") var heightUnit: String? = "cm",
    @ColumnInfo(name = "circumference_unit") var headCircumUnit: String? = "cm",
    @ColumnInfo(name = "circumference") var headCircumferenceInCm: Float,
    @ColumnInfo(name = "timestamp") var timestamp: Long,
    @ColumnInfo(name = "baby") var baby: Int,
    @ColumnInfo(name = "updated_time") var updatedTime: Long ? = System.currentTimeMillis(),
) : Serializable {
}
