package com.ixnonor.babycare.utils

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.ixnonor.babycare.models.DataGrowth
import java.util.Locale

/**
 * reified T lets the TypeToken capture the real element type for Gson. Any parse failure is logged
 * and yields an empty list.
 */
inline fun <reified T> JsonArray.toObjectList(): ArrayList<T> {
    val gson = Gson()
    return try {
        val itemType = object : TypeToken<ArrayList<T>>() {}.type
        gson.fromJson(this, itemType)
    } catch (e: Exception) {
        Log.e("HomeApiCalls", e.message.toString())
        arrayListOf()
    }
}

/**
 * Any unit other than "cm" divides the centimetre value by 2.54, e.g. 60 cm shows about 23.6. The
 * text is formatted with a '.' decimal point whatever the device locale, so it parses back.
 */
fun DataGrowth.toDisplayUnitHeight():String{
    return if (this.heightUnit != "cm"){
        val inches = "%2f".format(Locale.US, this.heightInCm/2.54)
        Log.e("asjlhds" , "not in cm so -> ${this.heightInCm} x 2.54 = ${(inches.toFloatOrNull() ?: 0f)}")
        "${(inches.toFloatOrNull() ?: 0f)} ${this.heightUnit}"
    }  else "${this.heightInCm} ${this.heightUnit}"
}

fun DataGrowth.toDisplayUnitHeadCircum():String{
    return if (this.headCircumUnit != "cm"){
        val inches = "%2f".format(Locale.US, this.headCircumferenceInCm/2.54)
        "${(inches.toFloatOrNull() ?: 0f)} ${this.headCircumUnit}"
    }  else "${this.headCircumferenceInCm} ${this.headCircumUnit}"
}

/**
 * Non-"kg" units multiply the kilograms by 2.20462 and keep two decimals, e.g. 5 kg shows 11.02.
 */
fun DataGrowth.toDisplayUnitWeight():String{
    return if (this.weightUnit != "kg"){
        val pounds = "%.2f".format(Locale.US, this.weightInKg*2.20462)
        "${(pounds.toFloatOrNull() ?: 0f)} ${this.weightUnit}"
    }  else "${this.weightInKg} ${this.weightUnit}"
}
/**
 * Same conversion as the DataGrowth weight extension, but takes the unit and value directly.
 */
fun toDisplayUnitWeight(weightUnit:String , weightInKg : Float):String{

    return if (weightUnit != "kg"){
        Log.e("askdskd","its in pounds")
        val pounds = "%.2f".format(Locale.US, weightInKg*2.20462)
        "${(pounds.toFloatOrNull() ?: 0f)} $weightUnit"
    }  else {
        Log.e("askdskd","its in kg")
        val afterUnit = "$weightInKg $weightUnit"
        Log.e("askdskd","final -> $afterUnit")
        afterUnit
    }
}

/**
 * Returns (height, weight) display strings. Example: 10 kg with another unit shows 22.0462, and
 * 25.4 cm with another unit shows 10.0.
 */
fun DataGrowth.toDisplayUnit():Pair<String,String>{
    val height =
           if (this.heightUnit != "cm") "${(this.heightInCm / 2.54).toFloat()} ${this.heightUnit}"
            else "${this.heightInCm} ${this.heightUnit}"
    val weight =
            if (this.weightUnit != "kg") "${(this.weightInKg * 2.20462).toFloat()} ${this.weightUnit}"
            else "${this.weightInKg} ${this.weightUnit}"
    return Pair(height, weight)
}
