package com.ixnonor.babycare.ui.modules.timer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class TimerHelper {

    private val handler = Handler(Looper.getMainLooper())
    private val updateInterval: Long = 1000 // Update interval in milliseconds

    private var isRunning = false
    private var elapsedTime: Long = 0L
    private var onTickCallback: ((String) -> Unit)? = null

    // Runnable to update the timer
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (isRunning) {
                val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTime) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime) % 60
                onTickCallback?.invoke(String.format("%02d : %02d : %02d", hours, minutes, seconds))
                // Advances by fixed steps, not the clock, and only after display, so the first
                // tick shows the starting value.
                elapsedTime += updateInterval
                handler.postDelayed(this, updateInterval)
            }
        }
    }

    /**
     * Start the timer.
     * @param startTime The timestamp to calculate elapsed time.
     * @param onTick A callback to handle timer updates, receives formatted time string.
     */
    fun startTimer(
        startTime: Long, isResume : Boolean? = false, onTick: (String) -> Unit
    )
    {
        if (isRunning) return // Prevent starting the timer if it's already running
        isRunning = true
        onTickCallback = onTick

        // Calculate elapsed time from now
         val currentTimeMillis = if (isResume == true) System.currentTimeMillis() else startTime
        // Without resume both values equal startTime, so counting starts at zero. On resume it is
        // now minus startTime: 90 000 ms shows 00 : 01 : 30. A future startTime clamps to 0.
        elapsedTime = if (currentTimeMillis > startTime) {
            currentTimeMillis - startTime
        } else {
            0L
        }
        handler.post(timerRunnable)
    }

    /**
     * Stop the timer.
     * @return The elapsed time in milliseconds.
     */
    fun stopTimer(): Long {
        isRunning = false
        handler.removeCallbacks(timerRunnable)
        // Already one interval past the last shown string.
        return elapsedTime
    }

}
