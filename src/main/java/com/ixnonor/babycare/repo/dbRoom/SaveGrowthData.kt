/*
 * Updates a growth record that already has an id. Otherwise it inserts the record, reads it back
 * by the returned id and writes a DataLog built from its id, baby and the current time.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataGrowth
import com.ixnonor.babycare.models.DataLog

fun saveGrowthData(dataGrowth: DataGrowth) {
    val growthDataDao = AppClass.appDb.growthDataDao()
    if (dataGrowth.id != null) {
//      update
        growthDataDao.updateGrowthData(dataGrowth)
    } else {
        val dataLogDao = AppClass.appDb.dataLogDao()
//        insert
        val insertedGrowth = growthDataDao.getGrowthDataById(growthDataDao.insertGrowthData(dataGrowth))
        // The !! throws if the read-back returns null.
        dataLogDao.insertDataLog(DataLog(null,insertedGrowth?.id!!.toLong(),109,insertedGrowth.baby,System.currentTimeMillis()))
    }
}
