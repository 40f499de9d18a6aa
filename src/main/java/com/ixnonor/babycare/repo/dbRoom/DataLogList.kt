/*
 * Wraps getDataLogAll's result from the caller-supplied DAO, not the app-wide database, in a new
 * ArrayList.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao

internal fun dataLogList(dataLogDao: DataLogDao): ArrayList<DataLog> {
    return ArrayList(dataLogDao.getDataLogAll())
}
