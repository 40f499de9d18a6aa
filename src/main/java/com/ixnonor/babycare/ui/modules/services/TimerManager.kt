/*
 * Keeps an in-memory set of baby ids whose timers count as running. The set lives in a singleton,
 * so every caller shares it until it is cleared.
 */
package com.ixnonor.babycare.ui.modules.services

object TimerManager
{
        private val activeTimers = mutableSetOf<Int>()

        fun isTimerRunning(babyId: Int): Boolean {
            return activeTimers.contains(babyId)
        }

        fun startTimer(babyId: Int) {
            activeTimers.add(babyId)
        }

        fun stopTimer(babyId: Int) {
            activeTimers.remove(babyId)
        }

        fun clearAllTimers() {
            activeTimers.clear()
        }
}
