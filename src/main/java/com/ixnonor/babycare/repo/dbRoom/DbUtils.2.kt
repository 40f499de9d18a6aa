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
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao
import com.ixnonor.babycare.ui.scheduler.BabySchedule
import com.ixnonor.babycare.ui.scheduler.ScheduleEntry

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
 */
class DbUtils(val context: Context) {
    /**
     * Callbacks arrive on the Main thread. The onFailure text is the exception message, or "null"
     * when it has none.
     */
    interface DbOperationListener {
        fun onSuccess()
        fun onFailure(error: String)
    }

    fun deleteRecord(dataLog: DataLog, listener: DbOperationListener) {
        // Each call starts its own MainScope that is not tied to any caller lifecycle. The
        // listener is called on Main once the IO work ends, even if the caller has gone away.
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().delete(dataLog)
                }
                // Runs inside the try, so an exception thrown by onSuccess is reported again
                // through onFailure.
                listener.onSuccess()
            } catch (e: Exception) {
                // A null exception message arrives as the string "null", never as Kotlin null.
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewBaby(baby: Baby, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.babyDao().insert(baby)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    /**
     * Unlike the listener overload, this one catches nothing. The callback runs only after a
     * successful insert and gets back the same Baby object that was passed in.
     */
    fun addNewBaby(baby: Baby, callback: (Baby)->Unit) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                AppClass.appDb.babyDao().insert(baby)
            }
            callback(baby)
        }
    }
    fun addNewSchedule(entry: ScheduleEntry, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.scheduleDao().insert(entry)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewBabySchedule(babySchedule: BabySchedule, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.babyScheduleDao().insert(babySchedule)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }

    /**
     * IO operations run on background thread, UI callbacks delivered on main thread.
     */
    suspend fun getBabyScheduleList(
        onSuccess: (ArrayList<BabySchedule>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The try also covers onSuccess, so an exception thrown inside onSuccess leads to
        // onFailure being called as well.
        try {
            val result = withContext(Dispatchers.IO) {
                // The ArrayList constructor copies the DAO result into the mutable list type the
                // callback expects.
                ArrayList(AppClass.appDb.babyScheduleDao().getAll())
            }
            // Switches to Main only for delivery, so callers may touch views from onSuccess
            // whatever context they call from.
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
                ArrayList(AppClass.appDb.scheduleDao().getAll())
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
     * IO operations run on background thread, UI callbacks delivered on main thread.
     */
    suspend fun getDataLogList(
        startTime: Long? = null,
        endTime: Long? = null,
        onSuccess: (ArrayList<DataLog>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            val dao: DataLogDao = AppClass.appDb.dataLogDao()
            // Only startTime decides which query runs. endTime is passed through even when it is
            // null.
            val result = if (startTime != null) {
                withContext(Dispatchers.IO) {
                    ArrayList(dao.getDataLogs(startTime, endTime))
                }
            } else {
                withContext(Dispatchers.IO) {
                    ArrayList(dao.getAllDataLogs())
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

    /**
     * IO operations run on background thread, UI callbacks delivered on main thread.
     */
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
            // A null category list becomes an empty list, not "all categories". The DAO receives
            // it as given.
            val categoryIds = filter.categoryList?.map { it.id } ?: emptyList()

            // Stays empty when startDate is set but endDate is 0, because neither query below
            // runs. For example, startDate = 5 and endDate = 0 gives an empty list.
            var result: ArrayList<DataLog> = ArrayList()
            // A start date of 0 selects the logs without a date range
            if (filter.startDate == 0L) {
                // With a start date of 0, logs are selected only by baby and category ids.
                result = withContext(Dispatchers.IO) {
                    ArrayList(dao.getDataLogsByBabies(babyIds, categoryIds))
                }
            }
            // Both bounds must be non-zero to filter by date. A start date of 0 ignores endDate
            // entirely.
            if (filter.startDate != 0L && filter.endDate != 0L) {
                result = withContext(Dispatchers.IO) {
                    ArrayList(dao.getDataLogsWithFilter(filter.startDate, filter.endDate, babyIds, categoryIds))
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
            val result = withContext(Dispatchers.IO) {
                ArrayList(AppClass.appDb.babyDao().getAll())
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
     * IO operations run on background thread, UI callbacks delivered on main thread.
     */
    suspend fun getMedicinesList(
        onSuccess: (ArrayList<BMedicine>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        try {
            val result = withContext(Dispatchers.IO) {
                ArrayList(AppClass.appDb.medicineDao().getAll())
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
     * All log kinds go through the same dataLogDao insert. Only the argument type differs between
     * these methods.
     */
    fun addNewGrowthData(dataGrowth: DataGrowth, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataGrowth)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewActivityData(dataActivity: DataActivity, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataActivity)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewSolidFood(dataSolidFood: DataSolidFood, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataSolidFood)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewSleepData(dataSleep: DataSleep, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataSleep)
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
                    AppClass.appDb.dataLogDao().insert(dataFeeding)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewMedicineData(dataMedicine: DataMedicine, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataMedicine)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }

    fun addDiaperChange(diaperChange: DataDiaperChange, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(diaperChange)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addPottyData(dataPotty: DataPotty, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataPotty)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addTemperature(dataTemp: DataTemperature, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataTemp)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }
    fun addNewPumpingData(dataPumping: DataPumping, listener: DbOperationListener) {
        MainScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.dataLogDao().insert(dataPumping)
                }
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message.toString())
            }
        }
    }

    fun getSolidFoodsList(solidFOod: SolidFood, callback: (ArrayList<SolidFood>) -> Unit) {
        MainScope().launch {
            // Uses neither the given food nor the callback
        }
    }
}
