/*
 * Queries data logs between the filter's start and end dates for the given baby and category ids,
 * returning them in a new ArrayList.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataFilter
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao

private fun loadDataLogsByDateFilter(
        dataLogDao: DataLogDao,
        filter: DataFilter,
        babyIds: List<Int>,
        categoryIds: List<Int>
        ): ArrayList<DataLog> {
    // Both dates must be set, since `!!` throws before the DAO is queried if either is null.
    val startDate = filter.startDate!!
    val endDate = filter.endDate!!
    return ArrayList(
        dataLogDao.getDataLogAllByFilterWithDate(startDate, endDate, babyIds, categoryIds)
    )
}
