/*
 * Reports a finished growth-data operation through the listener's onSuccess.
 */
package com.ixnonor.babycare.repo.dbRoom

fun notifyGrowthSuccess(listener: DbUtils.DbOperationListener) {
    listener.onSuccess()
}
