/*
 * Sends the exception message, or fixed text if it is null, to onFailure.
 */
package com.ixnonor.babycare.repo.dbRoom

fun notifyGrowthFailure(listener: DbUtils.DbOperationListener, e: Exception) {
    listener.onFailure(e.message ?: "Unknown error occurred")
}
