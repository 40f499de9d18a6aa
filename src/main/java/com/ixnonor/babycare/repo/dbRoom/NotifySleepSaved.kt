/*
 * Reports success by calling the listener's onSuccess with no arguments.
 */
package com.ixnonor.babycare.repo.dbRoom

internal fun notifySleepSaved(listener: DbUtils.DbOperationListener) {
    listener.onSuccess()
}
