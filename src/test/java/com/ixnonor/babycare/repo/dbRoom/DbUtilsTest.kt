/*
 * Exercises DbUtils against a freshly reset database under Robolectric, calling each method the
 * way the app's screens do and checking stored rows through the DAOs of AppClass.appDb. The save
 * helper hands a DbOperationListener to a DbUtils writer, waits until either callback fires, and
 * requires onSuccess to arrive on the main looper. The read helper launches a reader in MainScope
 * and returns what its success callback delivered. Every test depends on freshDatabase running
 * first, because the assertions expect exact row counts and exact id lists. Direct DAO queries run
 * through io, and all waiting goes through idleUntil.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import com.ixnonor.babycare.repo.getCategories
import com.ixnonor.babycare.ui.scheduler.BabySchedule
import com.ixnonor.babycare.ui.scheduler.ScheduleEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DbUtilsTest {
    /**
     * Rebuilt before every test on the application context, after the reset.
     */
    private lateinit var db: DbUtils
    /**
     * A getter, not a stored value, so each access reads AppClass.appDb as it stands after
     * resetDatabase.
     */
    private val dao get() = AppClass.appDb

    @Before
    fun freshDatabase() {
        // The reset comes first so every test starts from an empty store and calls such as
        // single() and exact id lists hold.
        resetDatabase()
        db = DbUtils(ApplicationProvider.getApplicationContext<AppClass>())
    }

    /**
     * Passes the predicate as idleUntil's done argument; callers poll a local that a callback
     * sets.
     */
    private fun waitFor(done: () -> Boolean) = idleUntil(done = done)

    /** Runs a DbUtils save as a screen does and checks its listener succeeds on the main thread. */
    private fun save(call: (DbUtils.DbOperationListener) -> Unit) {
        // Stays null until a listener method runs, so the final assert tells apart three outcomes:
        // a failure message, a success off the main thread, and the expected "ok".
        var result: String? = null
        call(object : DbUtils.DbOperationListener {
            override fun onSuccess() {
                // Comparing myLooper with the main looper records which thread delivered the
                // success, so a success reported from a background thread fails with "off main".
                result = if (Looper.myLooper() == Looper.getMainLooper()) "ok" else "off main"
            }
            override fun onFailure(error: String) {
                result = "failure: $error"
            }
        })
        waitFor { result != null }
        assertEquals("ok", result)
    }

    /** Runs a DbUtils reader the way the screens do, from a coroutine on the main thread. */
    private fun <T> read(call: suspend ((T) -> Unit, (String) -> Unit) -> Unit): T {
        var result: T? = null
        var error: String? = null
        // The reader runs in a MainScope coroutine, so it starts on the main dispatcher and is
        // driven forward by the idling in waitFor; the two lambdas capture the result or the error
        // message.
        MainScope().launch { call({ result = it }, { error = it }) }
        waitFor { result != null || error != null }
        assertNull(error)
        // Safe to unwrap: the wait ends only when result or error is set, and error was just
        // asserted null.
        return result!!
    }

    @Test
    fun eachModuleSaveStoresItsRowAndItsLogRow() {
        // Every record carries baby 7, so each log row can be traced back to a module row holding
        // that baby.
        val b = 7
        save { db.addNewSleepData(DataSleep(null, 1000L, 2000L, b), it) }
        save { db.addNewActivityData(DataActivity(id = null, activity = "play", starttime = 1, endtime = 2, baby = b), it) }
        save { db.addNewFeedingData(DataFeeding(id = null, starttime = 1, feedingType = "bottle", endTime = 2, baby = b, timestamp = 3), it) }
        save { db.addNewPumpingData(DataPumping(null, 1, 60, 50f, "ml", b, 3, 3), it) }
        save { db.addNewSolidFood(DataSolidFood(null, "apple", "1 cup", "liked", b), it) }
        save { db.addNewMedicineData(DataMedicine(null, 1, "ml", 2f, b, 3, 3), it) }
        save { db.addDiaperChange(DataDiaperChange(id = null, changingTime = 1, type = "wet", fill = "full", baby = b), it) }
        // Built without an id, as PottyLogFragment builds it.
        save { db.addPottyData(DataPotty(time = 1, type = "pee", fill = "full", baby = b), it) }
        save { db.addNewGrowthData(DataGrowth(null, 50f, 3f, "kg", "cm", "cm", 30f, 3, b), it) }
        save { db.addTemperature(DataTemperature(null, "C", 37f, b), it) }

        // Maps each log type to a lookup by id in that type's table. For example, a log with type
        // 108 is checked by reading the potty row at its tId and taking that row's baby.
        val rowBaby: Map<Int, (Long) -> Int?> = mapOf(
            101 to { id -> dao.sleepDataDao().getSleepDataById(id)?.baby },
            102 to { id -> dao.activityDataDao().getActivityDataById(id)?.baby },
            103 to { id -> dao.dataFeedingDao().getFeedingDataById(id)?.baby },
            104 to { id -> dao.dataPumpingDao().getPumpingDataById(id)?.baby },
            105 to { id -> dao.dataSolidFoodDao().getSolidFoodDataById(id)?.baby },
            106 to { id -> dao.dataMedicineDao().getDataMedicineById(id)?.baby },
            107 to { id -> dao.dataDiaperChangeDao().getDiaperChangeDataById(id)?.baby },
            108 to { id -> dao.dataPottyDao().getPottyDataById(id)?.baby },
            109 to { id -> dao.growthDataDao().getGrowthDataById(id)?.baby },
            110 to { id -> dao.dataTemperatureDao().getDataTemperatureById(id)?.baby },
        )
        // DAO calls run through io rather than on the test thread.
        val logs = io { dao.dataLogDao().getDataLogAll() }
        // Ten saves must give exactly one log row per type, 101 through 110; sorting removes any
        // dependence on insert order.
        assertEquals((101..110).toList(), logs.map { it.type }.sorted())
        // The message names the type so a failing module can be identified; getValue throws for a
        // type that is missing from rowBaby.
        logs.forEach { log -> assertEquals("type ${log.type}", b, io { rowBaby.getValue(log.type)(log.tId) }) }
    }

    @Test
    fun babyIsAddedAndEdited() {
        // A null id makes this first save an insert.
        save { db.addNewBaby(Baby(null, "Ann", dob = 1000L, gender = "girl"), it) }
        val added = read<ArrayList<Baby>> { ok, ko -> db.getBabiesList(ok, ko) }.single()
        assertEquals("Ann", added.babyName)

        // The copy keeps the assigned id, so this save must update the same row; single() would
        // fail if a second baby appeared.
        save { db.addNewBaby(added.copy(babyName = "Anna"), it) }
        val edited = read<ArrayList<Baby>> { ok, ko -> db.getBabiesList(ok, ko) }.single()
        assertEquals(added.id to "Anna", edited.id to edited.babyName)

        // The callback form (sleep schedule path) hands back the stored baby with its new id.
        var stored: Baby? = null
        db.addNewBaby(Baby(null, "Ben")) { stored = it }
        waitFor { stored != null }
        assertEquals("Ben", stored!!.babyName)
        assertNotNull(stored!!.id)
    }

    @Test
    fun medicinesAndSchedulesAreStoredAndReadBack() {
        // ManageMedicine/MedicineLogFragment insert through the DAO and list through DbUtils.
        io { dao.bMedicineDao().insertBMedicine(BMedicine(null, "Paracetamol", "ml", 1L)) }
        // Only the medicine name is compared.
        val medicines = read<ArrayList<BMedicine>> { ok, ko -> db.getMedicinesList(ok, ko) }
        assertEquals(listOf("Paracetamol"), medicines.map { it.medicine })

        // This entry has no id, so the save inserts it; reading it back gives the entry with its
        // assigned id.
        save { db.addNewSchedule(ScheduleEntry(time = 5L, babyId = 3, scheduleJson = "{\"a\":1}"), it) }
        val entry = read<ArrayList<ScheduleEntry>> { ok, ko -> db.getBabyScheduleEntries(ok, ko) }.single()
        // Saving the read entry with a new payload must overwrite it. The next assertion expects
        // exactly one entry equal to the copy, so both the id and the payload survive the round
        // trip.
        save { db.addNewSchedule(entry.copy(payload = "{\"b\":2}"), it) }
        val entries = read<ArrayList<ScheduleEntry>> { ok, ko -> db.getBabyScheduleEntries(ok, ko) }
        assertEquals(listOf(entry.copy(payload = "{\"b\":2}")), entries)

        // BabySchedule rows are stored apart from ScheduleEntry rows and are checked only by
        // babyId and listSchedule.
        save { db.addNewBabySchedule(BabySchedule(babyId = 3, listSchedule = "[1]"), it) }
        val schedules = read<ArrayList<BabySchedule>> { ok, ko -> db.getBabyScheduleList(ok, ko) }
        assertEquals(listOf(3 to "[1]"), schedules.map { it.babyId to it.listSchedule })
    }

    @Test
    fun dataLogFilterByDateBabyAndCategoryAndDeleteRecord() {
        // The filter is tested on DataLog rows alone; tIds 1 to 5 identify each row in the
        // results.
        io {
            listOf(
                DataLog(tId = 1, type = 101, baby = 1, timestamp = 1000),
                DataLog(tId = 2, type = 102, baby = 1, timestamp = 1000),
                DataLog(tId = 3, type = 101, baby = 2, timestamp = 1000),
                DataLog(tId = 4, type = 101, baby = 1, timestamp = 5000),
                DataLog(tId = 5, type = 104, baby = 0, timestamp = 1000), // pumping is tied to no baby
            ).forEach { dao.dataLogDao().insertDataLog(it) }
        }
        // Builds a DataFilter from plain ids. Each baby id becomes a Baby with only its id set,
        // and categories are the getCategories entries whose id appears in types. The result is
        // the matching tIds, sorted.
        fun filter(start: Long, end: Long, babies: List<Int>, types: List<Int>) = read<ArrayList<DataLog>> { ok, ko ->
            db.getDataLogListWithFilter(
                DataFilter(start, end, ArrayList(babies.map { Baby(id = it) }), ArrayList(getCategories().filter { it.id in types })),
                ok, ko
            )
        }.map { it.tId }.sorted()

        // With start and end both 0, no date bound is expected: baby 1 with type 101 matches tIds
        // 1 and 4, at timestamps 1000 and 5000.
        assertEquals(listOf(1L, 4L), filter(0, 0, listOf(1), listOf(101)))
        // The window 500 to 2000 keeps timestamp 1000 and drops 5000, which leaves only tId 1.
        assertEquals(listOf(1L), filter(500, 2000, listOf(1), listOf(101)))
        // Baby 2 with types 101 and 104 returns tId 3 and also tId 5, whose baby is 0; a pumping
        // log is expected whichever baby is selected.
        assertEquals(listOf(3L, 5L), filter(500, 2000, listOf(2), listOf(101, 104)))

        // The row is read from the DAO so that deleteRecord gets the stored log with its id.
        val log = io { dao.dataLogDao().getDataLogAll() }.first { it.tId == 1L }
        save { db.deleteRecord(log, it) }
        // After the delete, only tId 4 is left for baby 1 and type 101.
        assertEquals(listOf(4L), filter(0, 0, listOf(1), listOf(101)))
    }
}
