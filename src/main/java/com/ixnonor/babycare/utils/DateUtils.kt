package com.ixnonor.babycare.utils

import com.ixnonor.babycare.models.DataSleep

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * Declares no members, so instances carry no state or behaviour.
 */
class DateUtils

private fun Long.format(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

/** Clock time of a timestamp in millis, e.g. "09:05 PM", or "09:05:30 PM" with seconds. */
fun Long.toFormattedTime(showSeconds: Boolean = false): String =
    format(if (showSeconds) "hh:mm:ss a" else "hh:mm a")

fun toFormattedTime(time: Long): String = time.toFormattedTime()

/** e.g. "05/03/2024" */
fun Long.toFormattedDate(): String = format("dd/MM/yyyy")

/** e.g. "Mar 05, 2024" */
fun Long.toFormattedDateString(): String = format("MMM dd, yyyy")

/** e.g. "05 Mar 2024" */
fun Long.toFormattedDateStringDayFirst(): String = format("dd MMM yyyy")

/** e.g. "Mar 05, 2024 09:05 PM" */
fun Long.toFormattedDateStringFull(): String = format("MMM dd, yyyy hh:mm a")

/** Seconds as "mm:ss", e.g. 125 gives "02:05"; zero or less gives "00:00". */
fun Long.secondsToFormatTime(): String {
    if (this <= 0) return "00:00"
    return String.format(Locale.getDefault(), "%02d:%02d", this / 60, this % 60)
}

/** Seconds as readable text, e.g. 3725 gives "1 hrs 2 min 5 sec" and 65 gives "1 min 5 sec". */
fun formatSecondsToDuration(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60
    return when {
        hours > 0 -> "$hours hrs $minutes min $secs sec"
        minutes > 0 -> "$minutes min $secs sec"
        else -> "$secs sec"
    }
}

/** Whole seconds between two timestamps in millis, whichever comes first. */
fun calculateTimeDifferenceInSeconds(startTime: Long, endTime: Long): Long =
    abs(endTime - startTime) / 1000

/** Seconds as "1 h 0 m 5 s", "1 m 5 s" or "5 s", as the pumping timer shows them. */
fun formatDuration(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val stringBuilder = StringBuilder()
    if (hours > 0) {
        stringBuilder.append("$hours h ")
    }
    if (minutes > 0 || hours > 0) {
        stringBuilder.append("$minutes m ")
    }
    stringBuilder.append("${seconds % 60} s")
    return stringBuilder.toString()
}

/** e.g. "05/03/2024 - 12/03/2024" */
fun formatTimestampsRange(startTime: Long, endTime: Long): String =
    "${startTime.toFormattedDate()} - ${endTime.toFormattedDate()}"

fun getFormattedTimeForDisplay(timestamp: Long): String = timestamp.toFormattedDateStringFull()

/** First and last millisecond of the day that holds the timestamp. */
fun getStartAndEndOfDayTimestamps(timestamp: Long): Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val start = calendar.timeInMillis
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    return Pair(start, calendar.timeInMillis - 1)
}

/** The last seven days: from the start of the day six days back to the end of the given day. */
fun calculateStartAndEndTimestamps(timestamp: Long): Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    calendar.add(Calendar.DAY_OF_MONTH, -6)
    return Pair(
        getStartAndEndOfDayTimestamps(calendar.timeInMillis).first,
        getStartAndEndOfDayTimestamps(timestamp).second
    )
}

/** Age in whole 365-day years from a date of birth in millis, e.g. "2 years". */
fun calculateAge(dob: Long): String {
    val date = Date(dob)

    // Get the current date and time
    val currentDate = Date()

    // Calculate the difference in milliseconds
    val differenceInMilliseconds = currentDate.time - date.time

    // Convert milliseconds to years
    val millisecondsInAYear = 365L * 24 * 60 * 60 * 1000
    // Truncating division over 365-day years, e.g. 730 days gives "2 years" and 729 days gives
    // "1 years". A future dob truncates toward zero.
    val ageInYears = differenceInMilliseconds / millisecondsInAYear

    // Format the age as a string
    return "${ageInYears.toInt()} years"
}

@JvmName("calculateAgeOf")
fun Long.calculateAge(): String = calculateAge(this)

/** Time from start to end as "hh : mm : ss"; unset times count as 0. */
fun DataSleep.getTimeDifference(): String {
    val millis = ((endTime ?: 0L) - (starttime ?: 0L)).coerceAtLeast(0L)
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return String.format(Locale.getDefault(), "%02d : %02d : %02d", hours, minutes, seconds)
}

fun isEndTimeLessThanStartTime(dataSleep: DataSleep): Boolean =
    (dataSleep.endTime ?: 0L) < (dataSleep.starttime ?: 0L)
