/*
 * Passes the exception's message to onFailure, or a fixed text when the message is null.
 */
package com.ixnonor.babycare.repo.dbRoom

internal fun babyScheduleListFailure(onFailure: (String) -> Unit, e: Exception) {
    onFailure(e.message ?: "Unknown error occurred")
}
