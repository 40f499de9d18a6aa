/*
 * Wraps the app's Room database behind coroutine calls for babies, schedules, medicines,
 * per-module care records and the shared DataLog list. Write methods start a fresh coroutine on
 * Main, move the database work onto Dispatchers.IO with withContext, and then report through a
 * DbOperationListener. Read methods are suspend functions: they run the query on IO and hand the
 * list to an onSuccess or onFailure lambda on Main. All work goes through the AppClass.appDb
 * singleton, mostly by way of top-level helpers such as saveBaby and dataLogList. When a new
 * diaper change or activity row is inserted, a DataLog row is also written that points at it by
 * type code and tId.
 */
package com.ixnonor.babycare.repo.dbRoom

import android.content.Context

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.BMedicine
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataActivity
import com.ixnonor.babycare.models.DataDiaperChange
import com.ixnonor.babycare.models.DataFeeding
import com.ixnonor.babycare.models.DataFilter
import com.ixnonor.babycare.models.DataGrowth
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataMedicine
import com.ixnonor.babycare.models.DataPotty
import com.ixnonor.babycare.models.DataPumping
import com.ixnonor.babycare.models.DataSleep
import com.ixnonor.babycare.models.DataSolidFood
import com.ixnonor.babycare.models.DataTemperature
import com.ixnonor.babycare.models.SolidFood
// These split-out suspend bodies share their member's name, which would shadow them.
import com.ixnonor.babycare.repo.dbRoom.addNewMedicineData as addNewMedicineDataSuspend
import com.ixnonor.babycare.repo.dbRoom.addNewSolidFood as addNewSolidFoodSuspend
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao
import com.ixnonor.babycare.ui.scheduler.BabySchedule
import com.ixnonor.babycare.ui.scheduler.ScheduleEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Database utility class.
 *
 * Database queries run on background threads:
 * - DbOperationListener callbacks are delivered on Main thread
 * - Suspend functions deliver their data on Main thread
 *
 * Each call starts a new CoroutineScope tied to no lifecycle, so the database work keeps running
 * after the caller goes away.
 */
class DbUtils(val context: Context) {
    /**
     * Callbacks arrive on the Main thread, and each call ends in exactly one of them. The onFailure
     * text is the exception message, or a fallback text ("null" or "Unknown error occurred") when
     * it has none.
     */
    interface DbOperationListener {
        fun onSuccess()
        fun onFailure(error: String)
    }

    /**
     * Issues only the DataLog delete; this method makes no other dao call for the module row that
     * the log's tId points at.
     */
    fun deleteRecord(dataLog: DataLog, listener: DbOperationListener) {
        MainScope().launch {
            try {
                // withContext suspends until the delete returns, so onSuccess never runs before
                // the row is gone, and an exception thrown on IO is rethrown here into the catch.
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().deleteDataLog(dataLog)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    /**
     * Follows the same pattern as deleteRecord, with saveBaby doing the write on IO.
     */
    fun addNewBaby(baby: Baby, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    saveBaby(baby)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    /**
     * The callback runs on Main only after a new baby is inserted, and gets the stored row with its
     * new id. Updates and failures do not call it.
     */
    fun addNewBaby(baby: Baby, callback: (Baby)->Unit) {
        MainScope().launch {
            // This wrapper has no try/catch of its own, so error handling is left entirely to
            // saveBabyAndNotify.
            saveBabyAndNotify(baby, callback)
        }
    }
    /**
     * Hands both the IO work and the listener calls to addNewScheduleSuspend, whereas
     * addNewBabySchedule below wraps saveBabySchedule inline.
     */
    fun addNewSchedule(entry: ScheduleEntry, listener: DbOperationListener) {
        MainScope().launch {
            addNewScheduleSuspend(entry, listener)
        }
    }
    fun addNewBabySchedule(babySchedule: BabySchedule, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    saveBabySchedule(babySchedule)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }

    /**
     * Must be called from a coroutine; the query runs on IO whatever dispatcher the caller is on,
     * and the lambdas always run on Main.
     */
    suspend fun getBabyScheduleList(
        onSuccess: (ArrayList<BabySchedule>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            // withContext returns the block's last value, so result is the list built by
            // babyScheduleList.
            val result = withContext(Dispatchers.IO) {
                babyScheduleList()
            }
            withContext(Dispatchers.Main) {
                onSuccess(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFailure(e.message.toString())
            }
        }
    }    /**
     * IO operations run on background thread, UI callbacks delivered on main thread.
     */
    suspend fun getBabyScheduleEntries(
        onSuccess: (ArrayList<ScheduleEntry>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            val result = withContext(Dispatchers.IO) {
                babyScheduleEntries()
            }
            withContext(Dispatchers.Main) {
                onSuccess(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFailure(e.message.toString())
            }
        }
    }

    /**
     * Both bounds left null read the whole log through dataLogList. For example, startTime 1000
     * with endTime 2000 runs dataLogListByRange(dao, 1000, 2000) instead.
     */
    suspend fun getDataLogList(
        startTime: Long? = null,
        endTime: Long? = null,
        onSuccess: (ArrayList<DataLog>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            // Only this dao lookup runs on the caller's dispatcher; each query made through it is
            // wrapped in Dispatchers.IO below.
            val dao: DataLogDao = AppClass.appDb.dataLogDao()
            // Only startTime decides which query runs. A null endTime then makes
            // dataLogListByRange throw, which ends in onFailure.
            val result = if (startTime != null) {
                withContext(Dispatchers.IO) {
                    dataLogListByRange(dao, startTime, endTime)
                }
            } else {
                withContext(Dispatchers.IO) {
                    dataLogList(dao)
                }
            }
            withContext(Dispatchers.Main) {
                onSuccess(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFailure(e.message.toString())
            }
        }
    }

    suspend fun getDataLogListWithFilter(
        filter: DataFilter,
        onSuccess: (ArrayList<DataLog>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            val dao: DataLogDao = AppClass.appDb.dataLogDao()

            // Prepare filter parameters
            var babyIds: List<Int> = filter.listBabies?.map { it.id ?: 0 } ?: emptyList()
            // Also include logs with baby id 0
            babyIds = listOf(0) + babyIds
            // A null categoryList becomes an empty list, which is passed to the dao unchanged.
            val categoryIds = filter.categoryList?.map { it.id } ?: emptyList()

            // Stays empty when neither branch below runs. For example, startDate 1000 with endDate
            // 0 matches neither condition, so onSuccess receives an empty list.
            var result: ArrayList<DataLog> = ArrayList()
            // A start date of 0 selects the logs without a date range
            if (filter.startDate == 0L) {
                result = withContext(Dispatchers.IO) {
                    ArrayList(dao.getDataLogAllByFilter(babyIds, categoryIds))
                }
            }
            // Both dates must be non-zero for the ranged query. If startDate is null here, it also
            // passes the != 0L test, and the !! then throws, which ends in onFailure.
            if (filter.startDate != 0L && filter.endDate != 0L) {
                result = withContext(Dispatchers.IO) {
                    ArrayList(dao.getDataLogAllByFilterWithDate(filter.startDate!!, filter.endDate!!, babyIds, categoryIds))
                }
            }
            withContext(Dispatchers.Main) {
                onSuccess(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFailure(e.message.toString())
            }
        }
    }    /**
     * IO operations run on background thread, UI callbacks delivered on main thread.
     */
    suspend fun getBabiesList(
        onSuccess: (ArrayList<Baby>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            // The list comes from babiesList on IO and reaches onSuccess on Main, in the same
            // shape as the schedule reads above.
            val result = withContext(Dispatchers.IO) {
                babiesList()
            }
            withContext(Dispatchers.Main) {
                onSuccess(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFailure(e.message.toString())
            }
        }
    }

    suspend fun getMedicinesList(
        onSuccess: (ArrayList<BMedicine>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            val result = withContext(Dispatchers.IO) {
                // The BMedicine dao is called directly, with no helper in between, and its result
                // is copied into an ArrayList to match the callback type.
                ArrayList(AppClass.appDb.bMedicineDao().getBMedicineAll())
            }
            withContext(Dispatchers.Main) {
                onSuccess(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFailure(e.message.toString())
            }
        }
    }

    /**
     * Each save updates a row that has an id, or inserts a new row together with the DataLog row
     * of its module type (101 sleep ... 110 temperature).
     */
    fun addNewGrowthData(dataGrowth: DataGrowth, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    saveGrowthData(dataGrowth)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    /**
     * Calls the top-level suspend body through its import alias; that body owns both the IO switch
     * and the listener calls.
     */
    fun addNewSolidFood(dataSolidFood: DataSolidFood, listener: DbOperationListener) {
        MainScope().launch {
            addNewSolidFoodSuspend(dataSolidFood, listener)
        }
    }
    /**
     * Uses the same inline pattern as addNewGrowthData, with saveSleepData deciding between update
     * and insert.
     */
    fun addNewSleepData(dataSleep: DataSleep, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    saveSleepData(dataSleep)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewFeedingData(dataFeeding: DataFeeding, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    saveFeedingData(dataFeeding)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewMedicineData(dataMedicine: DataMedicine, listener: DbOperationListener) {
        MainScope().launch {
            addNewMedicineDataSuspend(dataMedicine, listener)
        }
    }

    fun addPottyData(dataPotty: DataPotty, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    savePottyData(dataPotty)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    /**
     * Leaves all threading and listener delivery to addTemperatureSuspend.
     */
    fun addTemperature(dataTemp: DataTemperature, listener: DbOperationListener) {
        MainScope().launch {
            addTemperatureSuspend(dataTemp, listener)
        }
    }
    /**
     * Leaves all threading and listener delivery to addNewPumpingDataSuspend.
     */
    fun addNewPumpingData(dataPumping: DataPumping, listener: DbOperationListener) {
        MainScope().launch {
            addNewPumpingDataSuspend(dataPumping, listener)
        }
    }

    fun getSolidFoodsList(solidFood: SolidFood, callback: (ArrayList<SolidFood>) -> Unit) {
        MainScope().launch {
            // Uses neither the given food nor the callback
        }
    }

    /**
     * Fire-and-forget: the caller gets neither a result nor an error report, and there is no catch
     * around saveBaby.
     */
    fun addNewBaby(baby: Baby) {
        // A new CoroutineScope on Dispatchers.Main acts like the MainScope() calls above: it is a
        // fresh scope on the Main thread, and nothing cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                saveBaby(baby)
            }
        }
    }

    fun addDiaperChange(diaperChange: DataDiaperChange, listener: DbOperationListener) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val diaperChangeDao = AppClass.appDb.dataDiaperChangeDao()
                    // A non-null id only updates the row, so editing an existing entry adds no
                    // second DataLog row.
                    if (diaperChange.id != null) {
                        // Update existing diaper change
                        diaperChangeDao.updateDiaperChangeData(diaperChange)
                    } else {
                        // Insert new diaper change and create a log entry
                        val insertedId = diaperChangeDao.insertDiaperChangeData(diaperChange)
                        // The row is read back by the id returned from the insert, so the log gets
                        // the stored id and baby. For example, an insert that returns 12 loads row
                        // 12, and the log's tId becomes 12.
                        val diaperChangeData = diaperChangeDao.getDiaperChangeDataById(insertedId)

                        // Create a log entry for the new diaper change
                        val log = DataLog(
                            type = 107,
                            tId = diaperChangeData?.id!!.toLong(),
                            baby = diaperChangeData.baby!!,
                            timestamp = System.currentTimeMillis()
                        )
                        // The log insert is a separate dao call made after the diaper row is
                        // written; type 107 marks it as a diaper change.
                        AppClass.appDb.dataLogDao().insertDataLog(log)
                    }
                }
                withContext(Dispatchers.Main) {
                    listener.onSuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Unlike the earlier writers, a missing message gives the fixed fallback text
                    // instead of "null".
                    listener.onFailure(e.message ?: "Unknown error occurred")
                }
            }
        }
    }

    fun addNewActivityData(dataActivity: DataActivity, listener: DbOperationListener) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val activityDataDao = AppClass.appDb.activityDataDao()
                    if (dataActivity.id != null) {
                        // Update existing activity data
                        activityDataDao.updateActivityData(dataActivity)
                    } else {
                        // Insert new activity data and create a log entry
                        val insertedId = activityDataDao.insertActivityData(dataActivity)
                        // If this lookup returns null, the !! below throws inside the try, so the
                        // call ends in onFailure and no log row is written.
                        val activityData = activityDataDao.getActivityDataById(insertedId)

                        // Create a log entry for the new activity data
                        val log = DataLog(
                            type = 102,
                            tId = activityData?.id!!.toLong(),
                            baby = activityData!!.baby,
                            timestamp = System.currentTimeMillis()
                        )
                        // Written only on the insert path, with type 102 marking an activity entry
                        // and tId holding the id that was read back.
                        AppClass.appDb.dataLogDao().insertDataLog(log)
                    }
                }
                withContext(Dispatchers.Main) {
                    listener.onSuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    listener.onFailure(e.message ?: "Unknown error occurred")
                }
            }
        }
    }
}
