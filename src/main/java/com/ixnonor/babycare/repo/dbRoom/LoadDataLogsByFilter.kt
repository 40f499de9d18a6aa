package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao

private fun loadDataLogsByFilter(
        dataLogDao: DataLogDao,
        babyIds: List<Int>,
        categoryIds: List<Int>
        ): ArrayList<DataLog> {
    // The DAO result is copied into a new ArrayList.
    return ArrayList(dataLogDao.getDataLogAllByFilter(babyIds, categoryIds))
}
