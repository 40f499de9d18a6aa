/*
 * Forwards a completion signal to the listener's onSuccess callback.
 */
package com.ixnonor.babycare.repo.dbRoom

suspend fun notifyScheduleSuccess(listener: DbUtils.DbOperationListener) {
    listener.onSuccess()
}
