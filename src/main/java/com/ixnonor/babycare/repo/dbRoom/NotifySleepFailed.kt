/*
 * Passes the exception message, or a fallback text when null, to onFailure.
 */
package com.ixnonor.babycare.repo.dbRoom

internal fun notifySleepFailed(listener: DbUtils.DbOperationListener, e: Exception) {
    listener.onFailure(e.message ?: "Unknown error occurred")
}
