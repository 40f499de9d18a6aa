/*
 * Queries data logs between startTime and endTime on the given DAO and returns them in a new
 * ArrayList, and a null bound throws NullPointerException before the query runs.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao

internal fun dataLogListByRange(dataLogDao: DataLogDao, startTime: Long?, endTime: Long?): ArrayList<DataLog> {
    return ArrayList(dataLogDao.getDataLogAllByDateRange(startTime!!, endTime!!))
}
