/*
 * Defines the app's Room database, with one DAO accessor per stored record type and a companion
 * that lazily builds and caches a shared instance. Callers obtain the database through
 * getAppDataBase, which creates it on first use from the application context and returns the
 * cached object afterwards. destroyDataBase drops that cached reference so that the next call
 * builds a fresh instance.
 */
package com.ixnonor.babycare.repo.dbRoom

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.ixnonor.babycare.repo.dbRoom.dao.ActiveTimerDao
import com.ixnonor.babycare.repo.dbRoom.dao.ActivityDataDao
import com.ixnonor.babycare.repo.dbRoom.dao.BMedicineDao
import com.ixnonor.babycare.repo.dbRoom.dao.BabyDao
import com.ixnonor.babycare.repo.dbRoom.dao.BabyScheduleDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataDiaperChangeDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataFeedingDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataMedicineDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataPottyDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataPumpingDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataSolidFoodDao
import com.ixnonor.babycare.repo.dbRoom.dao.DataTemperatureDao
import com.ixnonor.babycare.repo.dbRoom.dao.GrowthDataDao
import com.ixnonor.babycare.repo.dbRoom.dao.ScheduleEntryDao
import com.ixnonor.babycare.repo.dbRoom.dao.SleepDataDao
import com.ixnonor.babycare.repo.dbRoom.dao.SolidFoodDao
import com.ixnonor.babycare.repo.dbRoom.dao.VidFavDao

/**
 * Room generates the implementation of this abstract class and of each abstract DAO getter below.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun activeTimerDao(): ActiveTimerDao
    abstract fun babyDao(): BabyDao
    abstract fun bMedicineDao(): BMedicineDao
    abstract fun scheduleEntryDao(): ScheduleEntryDao
    abstract fun babyScheduleDao(): BabyScheduleDao
    abstract fun vidFavDao(): VidFavDao

    abstract fun sleepDataDao(): SleepDataDao
    abstract fun activityDataDao(): ActivityDataDao
    abstract fun dataFeedingDao(): DataFeedingDao
    abstract fun dataPumpingDao(): DataPumpingDao
    abstract fun dataSolidFoodDao(): DataSolidFoodDao
    abstract fun dataMedicineDao(): DataMedicineDao
    abstract fun dataDiaperChangeDao(): DataDiaperChangeDao
    abstract fun dataPottyDao(): DataPottyDao
    abstract fun growthDataDao(): GrowthDataDao
    abstract fun dataTemperatureDao(): DataTemperatureDao
    abstract fun dataLogDao(): DataLogDao
    abstract fun solidFoodDao(): SolidFoodDao

    companion object {
        /**
         * Cached shared instance; it is null until the first getAppDataBase call and again after
         * destroyDataBase.
         */
        var INSTANCE: AppDatabase? = null

        fun getAppDataBase(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                // The builder runs while holding a lock on the class, so concurrent first calls do
                // not run it at the same moment.
                synchronized(AppDatabase::class) {
                    // Uses the application context so the database holds no Activity, and names
                    // the file after the package, for example com.example.app_db. It also lets
                    // Room drop and recreate tables when the schema version changes without a
                    // migration, which erases the stored data.
                    INSTANCE = Room
                        .databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            context.packageName + "_db"
                        )
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            // The return type is nullable, but the value is non-null after a successful build.
            return INSTANCE
        }

        /**
         * Only clears the cached reference; the next getAppDataBase call builds a new database
         * object.
         */
        fun destroyDataBase() {
            INSTANCE = null
        }

    }
}
