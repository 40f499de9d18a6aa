/*
 * Defines a row of Room's medicines table, recording an amount and unit of a medicine given to a
 * baby.
 */
package com.ixnonor.babycare.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Only id has a default, so every caller must supply updatedTime.
 */
@Entity(tableName = "medicines")
data class DataMedicine(
    @PrimaryKey(autoGenerate = true) val id: Int? = 0,
    @ColumnInfo(name = "medicine") var medicine: Int,
    @ColumnInfo(name = "unit") var unit: String,
    @ColumnInfo(name = "amount") var amount: Float,
    @ColumnInfo(name = "baby") var baby: Int,
    @ColumnInfo(name = "timestamp") var timestamp: Long,
    @ColumnInfo(name = "updated_time") var updatedTime: Long,
) : Serializable
