/*
 * Describes one video entry read from JSON by Gson, mapping three thumbnail fields from keys
 * containing spaces; favStat defaults to "0" in Kotlin calls.
 */
package com.ixnonor.babycare.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoItem(
    var id: String,
    val channelname: String,
    @SerializedName("low thumbnail")
    val low_thumbnail: String,
    @SerializedName("medium thumbnail")
    val medium_thumbnail: String,
    @SerializedName("high thumbnail")
    val high_thumbnail: String,
    val publisher: String,
    val title: String,
    var favStat:String? = "0"
): Serializable
