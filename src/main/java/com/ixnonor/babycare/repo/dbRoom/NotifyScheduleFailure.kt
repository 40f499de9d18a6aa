/*
 * Forwards an exception's message, or a fallback text, to onFailure.
 */
package com.ixnonor.babycare.repo.dbRoom

suspend fun notifyScheduleFailure(listener: DbUtils.DbOperationListener, e: Exception) {
    listener.onFailure(e.message ?: "Unknown error occurred")
}
