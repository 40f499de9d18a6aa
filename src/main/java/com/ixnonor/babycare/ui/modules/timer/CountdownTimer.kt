package com.ixnonor.babycare.ui.modules.timer

import android.os.Handler
import android.os.Looper
import com.ixnonor.babycare.utils.secondsToFormatTime

/**
 * Counts up, not down: each one-second tick adds one to both counters. All callbacks run on the
 * main thread.
 */
class CountdownTimer(
    private val onTick: (String, Long) -> Unit,  // Callback for UI updates
    private val onTimerStateChanged: (Boolean) -> Unit, // Timer start/stop state
    private val onElapsedSeconds: (Long,Long) -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private var isRunning = false
    private var countedSeconds: Long = 0
    private var totalElapsedTime: Long = 0

    private val tickRunnable = object : Runnable {
        override fun run() {
            // A tick already queued when stop() runs sees isRunning false and does not reschedule.
            if (isRunning ) {
                countedSeconds += 1
                totalElapsedTime += 1
                onTick(countedSeconds.secondsToFormatTime(), totalElapsedTime)
                onElapsedSeconds(countedSeconds,totalElapsedTime)
                handler.postDelayed(this, 1000)
            }
        }
    }

    // Start Timer
    fun start(initialSeconds: Long) {
        reset()
        // reset() clears totalElapsedTime, so it counts only this run while countedSeconds
        // continues from initialSeconds. For example, start(30) then 5 ticks gives 35 and 5.
        countedSeconds = initialSeconds
        isRunning = true
        onTimerStateChanged(true)
        // A tick still queued from an earlier run is dropped, so only one tick chain runs. The
        // first tick is posted with no delay, so the first callback already reports
        // initialSeconds + 1.
        handler.removeCallbacks(tickRunnable)
        handler.post(tickRunnable)
    }

    // Stop Timer
    fun stop() {
        isRunning = false
        handler.removeCallbacks(tickRunnable)
        // Unlike a tick, the final onTick formats totalElapsedTime, not countedSeconds.
        onTick(totalElapsedTime.secondsToFormatTime(), totalElapsedTime)
        onElapsedSeconds(countedSeconds,totalElapsedTime)
        onTimerStateChanged(false)
    }

    // Check Timer State
    fun isRunning(): Boolean {
        return isRunning
    }

    // Reset Timer
    private fun reset() {
        isRunning = false
        countedSeconds = 0
        totalElapsedTime = 0
    }
}
