/*
 * Builds one-line card summaries for each kind of baby-care record by putting the baby's name and
 * the record's fields into fixed sentence templates. Clock times come from SimpleDateFormat with
 * the device locale, or from the shared date helpers. Durations come from millisecond or second
 * differences split into hours, minutes and seconds. Each call makes its own formatter, so the
 * functions share no state.
 */
package com.ixnonor.babycare.utils

import com.ixnonor.babycare.models.DataActivity
import com.ixnonor.babycare.models.DataDiaperChange
import com.ixnonor.babycare.models.DataFeeding
import com.ixnonor.babycare.models.DataMedicine
import com.ixnonor.babycare.models.DataPotty
import com.ixnonor.babycare.models.DataPumping
import com.ixnonor.babycare.models.DataSleep
import com.ixnonor.babycare.models.DataSolidFood
import com.ixnonor.babycare.models.DataTemperature

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

fun DataSleep.toCardText(babyName: String): String {
    try {
        val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

        // The !! operators throw when either time is unset, and the catch below turns that into an
        // empty string.
        val startDate = Date(this.starttime!!)
        val endDate = Date(this.endTime!!)

        // abs keeps the duration positive even if the end comes before the start; e.g. 5,400,000
        // ms gives 1 hr 30 min.
        val diffInMillis = abs(this.endTime!! - this.starttime!!)
        val hours = diffInMillis / (1000 * 60 * 60)
        val minutes = (diffInMillis % (1000 * 60 * 60)) / (1000 * 60)

        val startTime = timeFormat.format(startDate)
        val endTime = timeFormat.format(endDate)

        // Construct the final string
        return "$babyName slept for $hours hrs $minutes min ($startTime-$endTime)"
    } catch (e: Exception) {
        return "" // Return an empty string in case of an error
    }
}


/**
 * Same arithmetic as the sleep text, but without a try, because starttime and endtime are used
 * directly here.
 */
fun DataActivity.toCardText(babyName: String): String {
    val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

    // Convert start and end times to Date objects
    val startDate = Date(starttime)
    val endDate = Date(endtime)

    // Calculate the duration in hours and minutes
    val diffInMillis = abs(endtime - starttime)
    val hours = diffInMillis / (1000 * 60 * 60)
    val minutes = (diffInMillis % (1000 * 60 * 60)) / (1000 * 60)

    // Format start and end times
    val startTime = timeFormat.format(startDate)
    val endTime = timeFormat.format(endDate)

    // Generate the final string
    return "$babyName had ${activity?.capitalizeFirstLetter()} for $hours hrs $minutes min ($startTime-$endTime)"
}

fun DataFeeding.toCardText(babyName: String): String {
    // Any feedingType other than "nursing" is treated as bottle feeding. Its duration comes from
    // the start and end millis, turned into whole seconds.
    return if (feedingType == "nursing") {
        val dominantSide = if (rightTimeInSeconds!! > leftTimeInSeconds!!) rightTimeInSeconds else leftTimeInSeconds
        "breast fed $babyName for Left:${formatSecondsToDuration(leftTimeInSeconds!!)}, Right:${formatSecondsToDuration(rightTimeInSeconds!!)} on ${timestamp.toFormattedDateStringFull()}"
    } else {
        "$babyName had bottle fed for ${formatSecondsToDuration(calculateTimeDifferenceInSeconds(starttime,endTime))} on ${timestamp.toFormattedDateStringFull()}"
    }
}

fun DataMedicine.toCardText(babyName: String, medicineName: String): String {
    return "$babyName had $medicineName ($amount $unit) on ${timestamp.toFormattedDateStringFull()}"
}

fun DataDiaperChange.toCardText(babyName: String): String {
    val time = changingTime.toFormattedDateStringFull()
    // Only the value 1 counts as a rash; any other value reads "No Diaper Rash".
    val diaperRashString = if (diaperRash==1) "Diaper Rash Found" else "No Diaper Rash"
    return "Diaper changed for $babyName at $time , ${type.capitalizeFirstLetter()} - ${fill.capitalizeFirstLetter()}, $diaperRashString"
}

fun DataPotty.toCardText(babyName: String): String {
    return "Potty recorded for $babyName at ${time.toFormattedDateStringFull()} , ${type.capitalizeFirstLetter()}, ${fill.capitalizeFirstLetter()}"
}

fun DataTemperature.toCardText(babyName: String): String {
    return "Temperature recorded for $babyName at ${timestamp?.toFormattedDateStringFull()} , $temperature, ${unit.capitalizeFirstLetter()}"
}

fun DataSolidFood.toCardText(babyName: String): String {
    return "$babyName had $foodQuantity of $food at ${timestamp?.toFormattedDateStringFull()}"
}

/**
 * Takes no baby name. The date part comes from timestamp, while the clock time comes from
 * starttime.
 */
fun DataPumping.toCardText(): String {
    val date = Date(timestamp)
    val start = Date(starttime)
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val dateTimeString = "${dateFormat.format(date)} at ${timeFormat.format(start)}"

    duration.let {
        // duration is in seconds; e.g. 3,725 splits into 1 hour, 2 minutes and 5 seconds.
        val hours = duration / 3600
        val minutes = (duration % 3600) / 60
        val seconds = duration % 60

        val durationString = buildString {
            if (hours > 0) {
                append("$hours hour")
                if (hours > 1) append("s")
                if (minutes > 0 || seconds > 0) append(" ")
            }
            if (minutes > 0) {
                append("$minutes minute")
                if (minutes > 1) append("s")
                if (seconds > 0) append(" ")
            }
            // Seconds are also shown when hours and minutes are both zero, so a zero duration
            // still reads "0 second". For example, 3,660 gives "1 hour 1 minute" with no seconds
            // part.
            if (seconds > 0 || (hours.toInt() == 0 && minutes.toInt() == 0)) {
                append("$seconds second")
                if (seconds > 1) append("s")
            }
        }

        // The amount is rounded to a whole number, and the unit follows it with no space between
        // them.
        return " You had a breast pump at $dateTimeString for $durationString (${amount.roundToInt()}${unit})"
    }
}
