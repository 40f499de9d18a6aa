/*
 * Builds and opens the app's SQLite database through Room: it creates eighteen tables, checks that
 * an existing file still matches their expected layout, and hands out one DAO object per data
 * area. Room calls createOpenHelper with a DatabaseConfiguration, and the RoomOpenHelper delegate
 * built there then decides to create, upgrade, destroy or validate the schema. When the file
 * opens, onOpen stores the open handle in mDatabase and starts the invalidation tracker, whose
 * table list must name the same eighteen tables. After that the DAO getters can be called from any
 * thread, and clearAllTables empties every table in one transaction.
 */
package com.ixnonor.babycare.repo.dbRoom;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixnonor.babycare.repo.dbRoom.dao.ActiveTimerDao;
import com.ixnonor.babycare.repo.dbRoom.dao.ActiveTimerDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.ActivityDataDao;
import com.ixnonor.babycare.repo.dbRoom.dao.ActivityDataDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.BMedicineDao;
import com.ixnonor.babycare.repo.dbRoom.dao.BMedicineDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.BabyDao;
import com.ixnonor.babycare.repo.dbRoom.dao.BabyDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.BabyScheduleDao;
import com.ixnonor.babycare.repo.dbRoom.dao.BabyScheduleDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataDiaperChangeDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataDiaperChangeDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataFeedingDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataFeedingDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataLogDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataMedicineDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataMedicineDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataPottyDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataPottyDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataPumpingDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataPumpingDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataSolidFoodDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataSolidFoodDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.DataTemperatureDao;
import com.ixnonor.babycare.repo.dbRoom.dao.DataTemperatureDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.GrowthDataDao;
import com.ixnonor.babycare.repo.dbRoom.dao.GrowthDataDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.ScheduleEntryDao;
import com.ixnonor.babycare.repo.dbRoom.dao.ScheduleEntryDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.SleepDataDao;
import com.ixnonor.babycare.repo.dbRoom.dao.SleepDataDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.SolidFoodDao;
import com.ixnonor.babycare.repo.dbRoom.dao.SolidFoodDao_Impl;
import com.ixnonor.babycare.repo.dbRoom.dao.VidFavDao;
import com.ixnonor.babycare.repo.dbRoom.dao.VidFavDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class whose schema, validation and DAO wiring all live in this one class. Its
 * table names appear in four places that must stay in step: the CREATE and DROP statements, the
 * validation maps, the invalidation tracker list and the DELETE statements in clearAllTables. If a
 * table is renamed or added in only one of them, the mismatch shows up either as a failed
 * validation when the file opens or as a table that is not tracked or not cleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is cached in a volatile field that stays null until its getter first runs. The
  // volatile read lets the unsynchronized fast path see a DAO that another thread has fully built
  // inside the synchronized block.
  private volatile BabyDao _babyDao;

  private volatile GrowthDataDao _growthDataDao;

  private volatile ActivityDataDao _activityDataDao;

  private volatile SleepDataDao _sleepDataDao;

  private volatile DataLogDao _dataLogDao;

  private volatile DataPumpingDao _dataPumpingDao;

  private volatile DataMedicineDao _dataMedicineDao;

  private volatile BMedicineDao _bMedicineDao;

  private volatile DataDiaperChangeDao _dataDiaperChangeDao;

  private volatile DataPottyDao _dataPottyDao;

  private volatile DataTemperatureDao _dataTemperatureDao;

  private volatile DataFeedingDao _dataFeedingDao;

  private volatile DataSolidFoodDao _dataSolidFoodDao;

  private volatile SolidFoodDao _solidFoodDao;

  private volatile ActiveTimerDao _activeTimerDao;

  private volatile VidFavDao _vidFavDao;

  private volatile BabyScheduleDao _babyScheduleDao;

  private volatile ScheduleEntryDao _scheduleEntryDao;

  // Room calls this once while the database is being built; the helper it returns is what later
  // opens the file and fires the delegate callbacks below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to choose between onCreate, migration and destructive rebuild.
    // The two hash strings after the delegate are passed to RoomOpenHelper to compare with the
    // hash stored in room_master_table; this code does not work them out itself.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs on a brand-new or freshly wiped file. Every statement uses IF NOT EXISTS, so running
      // it again over existing tables leaves them and their rows untouched. It does not, however,
      // alter a table whose columns no longer match the layout given here.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except the key is nullable here, so a baby row can be saved with only some
        // fields set. The validation map for this table expects notNull false on all ten columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_babies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `babyName` TEXT, `dob` INTEGER, `imageId` INTEGER, `gender` TEXT, `premature` INTEGER, `originalDueDate` INTEGER, `birthWeight` TEXT, `knownAllergies` TEXT, `updatedTime` INTEGER)");
        // The three REAL measurements, timestamp and baby are NOT NULL, so an insert that leaves
        // any of them unset is rejected. By contrast, the three unit columns and updatedTime may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_growth_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `heightInCm` REAL NOT NULL, `weightInKg` REAL NOT NULL, `weightUnit` TEXT, `heightUnit` TEXT, `headCircumUnit` TEXT, `headCircumferenceInCm` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `baby` INTEGER NOT NULL, `updatedTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_activity_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `activity` TEXT, `starttime` INTEGER NOT NULL, `endtime` INTEGER NOT NULL, `baby` INTEGER NOT NULL, `updatedTime` INTEGER)");
        // Every column of the sleep log is nullable, including baby and starttime, so a row that
        // is not tied to any baby can still be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_sleep_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `starttime` INTEGER, `endTime` INTEGER, `baby` INTEGER, `updatedTime` INTEGER)");
        // This table holds only key columns (tId, type, baby, timestamp), all NOT NULL, plus a
        // nullable updatedTime.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_data_main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `baby` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `updatedTime` INTEGER)");
        // Unlike most log tables, the pumping log makes updatedTime NOT NULL as well, so every
        // insert has to supply it. The matching validation entry sets notNull true for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_pumping_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `starttime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `amount` REAL NOT NULL, `unit` TEXT NOT NULL, `baby` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_medicine_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `medicine` INTEGER NOT NULL, `unit` TEXT NOT NULL, `amount` REAL NOT NULL, `baby` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_medicine_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `medicine` TEXT NOT NULL, `unit` TEXT NOT NULL, `updatedTime` INTEGER NOT NULL)");
        // Here baby and updatedTime are nullable while changingTime, type and fill are required.
        // diaperRash is an INTEGER column that may be left null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_diaper_change_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `changingTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `fill` TEXT NOT NULL, `diaperRash` INTEGER, `baby` INTEGER, `updatedTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_potty_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `fill` TEXT NOT NULL, `baby` INTEGER, `updatedTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_temperature_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `unit` TEXT NOT NULL, `temperature` REAL NOT NULL, `baby` INTEGER, `timestamp` INTEGER, `updatedTime` INTEGER)");
        // Most columns are nullable, because a feeding row fills only the fields that suit its
        // feedingType: unit and amount, or the left and right second counts. starttime, endTime,
        // baby and timestamp are always required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_feeding_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `starttime` INTEGER NOT NULL, `feedingType` TEXT NOT NULL, `unit` TEXT, `amount` REAL, `leftTimeInSeconds` INTEGER, `rightTimeInSeconds` INTEGER, `endTime` INTEGER NOT NULL, `baby` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `updatedTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_solidfood_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `food` TEXT, `foodQuantity` TEXT NOT NULL, `reaction` TEXT NOT NULL, `baby` INTEGER NOT NULL, `timestamp` INTEGER, `updatedTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_solid_foods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `foodName` TEXT)");
        // This is the only table with a TEXT primary key and no AUTOINCREMENT. The caller must
        // therefore supply id, and a second row with the same id collides with the first instead
        // of getting a new key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_vid_favs` (`id` TEXT NOT NULL, `channelname` TEXT NOT NULL, `low_thumbnail` TEXT NOT NULL, `medium_thumbnail` TEXT NOT NULL, `high_thumbnail` TEXT NOT NULL, `publisher` TEXT NOT NULL, `title` TEXT NOT NULL, `favStat` TEXT, PRIMARY KEY(`id`))");
        // listSchedule is a single TEXT column, so the whole schedule list for a row is stored as
        // one string, and SQL cannot filter on its parts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `babyId` INTEGER, `listSchedule` TEXT, `repeatDaily` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_schedule_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER, `babyId` INTEGER, `scheduleJson` TEXT, `payload` TEXT)");
        // baby and startTime are required; module and pauseTime may be null. A null pauseTime is
        // stored as SQL NULL, which is not the same as 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_active_timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `baby` INTEGER NOT NULL, `module` INTEGER, `startTime` INTEGER NOT NULL, `pauseTime` INTEGER, `updatedTime` INTEGER)");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads back on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under key 42, so running the create step again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7c672365ddfae5f8d9dfabd73561c49')");
      }

      // Used when the schema has to be rebuilt without a migration. Every table is dropped with IF
      // EXISTS, so a missing table does not stop the rest, and all rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_babies`");
        _db.execSQL("DROP TABLE IF EXISTS `log_growth_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_activity_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_sleep_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_data_main`");
        _db.execSQL("DROP TABLE IF EXISTS `log_pumping_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_medicine_data`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_medicine_list`");
        _db.execSQL("DROP TABLE IF EXISTS `log_diaper_change_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_potty_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_temperature_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_feeding_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log_solidfood_data`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_solid_foods`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_vid_favs`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_schedule_entry`");
        _db.execSQL("DROP TABLE IF EXISTS `log_active_timers`");
        // The callback list is read into a local once and checked for null, because no callbacks
        // may have been registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Listeners hear about the destructive migration only after all eighteen DROP
            // statements have run, so they see an empty schema.
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // At this point createAllTables has already run, so any onCreate listener can insert seed
      // rows into the new tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // This runs on every open, including the first one after onCreate.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker starts and before the listeners run.
        // internalInitInvalidationTracker and any DAO used from an onOpen listener rely on
        // mDatabase already being set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Before migrations run, DBUtil.dropFtsSyncTriggers removes any FTS content-sync triggers.
      // No table here is declared as FTS, so no such triggers come from this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because this schema has no FTS tables or views to rebuild after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The six Column arguments are: name, declared type, notNull, position in the primary key
        // (0 means not part of it), default value, and where the column came from. The HashMap
        // size, 10 here, only sets its starting capacity and matches the column count; it has no
        // effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsTbBabies = new HashMap<String, TableInfo.Column>(10);
        // For a key declared as INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, SQLite's
        // table_info reports notnull as 0. That is why the expectation here is false with
        // primary-key position 1. Declaring the key NOT NULL in the DDL would need this flag set
        // to true.
        _columnsTbBabies.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("babyName", new TableInfo.Column("babyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("dob", new TableInfo.Column("dob", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("premature", new TableInfo.Column("premature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("originalDueDate", new TableInfo.Column("originalDueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("birthWeight", new TableInfo.Column("birthWeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("knownAllergies", new TableInfo.Column("knownAllergies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBabies.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both expected sets are empty. Adding an
        // index in the file without adding it here would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBabies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBabies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBabies = new TableInfo("tb_babies", _columnsTbBabies, _foreignKeysTbBabies, _indicesTbBabies);
        // TableInfo.read builds the same kind of description from the live file, using SQLite's
        // table metadata for columns, foreign keys and indices.
        final TableInfo _existingTbBabies = TableInfo.read(_db, "tb_babies");
        // Any difference makes equals false, including an extra, missing or retyped column or a
        // changed nullability. For example, a file whose tb_babies has an eleventh column would
        // fail here. The method returns at the first table that fails, so the message names only
        // that table and later tables are not checked.
        if (!_infoTbBabies.equals(_existingTbBabies)) {
          // The message holds the table name, the entity class, and the expected and found
          // descriptions, and RoomOpenHelper uses it to report the failure.
          return new RoomOpenHelper.ValidationResult(false, "tb_babies(com.ixnonor.babycare.models.Baby).\n"
                  + " Expected:\n" + _infoTbBabies + "\n"
                  + " Found:\n" + _existingTbBabies);
        }
        final HashMap<String, TableInfo.Column> _columnsLogGrowthData = new HashMap<String, TableInfo.Column>(10);
        _columnsLogGrowthData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // true as the third argument matches REAL NOT NULL in the CREATE statement. If the DDL
        // changes to nullable, this flag has to change with it, or every file built from the new
        // DDL fails validation.
        _columnsLogGrowthData.put("heightInCm", new TableInfo.Column("heightInCm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("weightInKg", new TableInfo.Column("weightInKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("weightUnit", new TableInfo.Column("weightUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("heightUnit", new TableInfo.Column("heightUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("headCircumUnit", new TableInfo.Column("headCircumUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("headCircumferenceInCm", new TableInfo.Column("headCircumferenceInCm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogGrowthData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogGrowthData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogGrowthData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogGrowthData = new TableInfo("log_growth_data", _columnsLogGrowthData, _foreignKeysLogGrowthData, _indicesLogGrowthData);
        final TableInfo _existingLogGrowthData = TableInfo.read(_db, "log_growth_data");
        if (!_infoLogGrowthData.equals(_existingLogGrowthData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_growth_data(com.ixnonor.babycare.models.DataGrowth).\n"
                  + " Expected:\n" + _infoLogGrowthData + "\n"
                  + " Found:\n" + _existingLogGrowthData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogActivityData = new HashMap<String, TableInfo.Column>(6);
        _columnsLogActivityData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActivityData.put("activity", new TableInfo.Column("activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActivityData.put("starttime", new TableInfo.Column("starttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActivityData.put("endtime", new TableInfo.Column("endtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActivityData.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActivityData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogActivityData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogActivityData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogActivityData = new TableInfo("log_activity_data", _columnsLogActivityData, _foreignKeysLogActivityData, _indicesLogActivityData);
        final TableInfo _existingLogActivityData = TableInfo.read(_db, "log_activity_data");
        if (!_infoLogActivityData.equals(_existingLogActivityData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_activity_data(com.ixnonor.babycare.models.DataActivity).\n"
                  + " Expected:\n" + _infoLogActivityData + "\n"
                  + " Found:\n" + _existingLogActivityData);
        }
        // All five sleep columns expect notNull false, which matches a CREATE statement that has
        // no NOT NULL at all.
        final HashMap<String, TableInfo.Column> _columnsLogSleepData = new HashMap<String, TableInfo.Column>(5);
        _columnsLogSleepData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSleepData.put("starttime", new TableInfo.Column("starttime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSleepData.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSleepData.put("baby", new TableInfo.Column("baby", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSleepData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogSleepData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogSleepData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogSleepData = new TableInfo("log_sleep_data", _columnsLogSleepData, _foreignKeysLogSleepData, _indicesLogSleepData);
        final TableInfo _existingLogSleepData = TableInfo.read(_db, "log_sleep_data");
        if (!_infoLogSleepData.equals(_existingLogSleepData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_sleep_data(com.ixnonor.babycare.models.DataSleep).\n"
                  + " Expected:\n" + _infoLogSleepData + "\n"
                  + " Found:\n" + _existingLogSleepData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogDataMain = new HashMap<String, TableInfo.Column>(6);
        _columnsLogDataMain.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataMain.put("tId", new TableInfo.Column("tId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataMain.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataMain.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataMain.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDataMain.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogDataMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogDataMain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogDataMain = new TableInfo("log_data_main", _columnsLogDataMain, _foreignKeysLogDataMain, _indicesLogDataMain);
        final TableInfo _existingLogDataMain = TableInfo.read(_db, "log_data_main");
        if (!_infoLogDataMain.equals(_existingLogDataMain)) {
          return new RoomOpenHelper.ValidationResult(false, "log_data_main(com.ixnonor.babycare.models.DataLog).\n"
                  + " Expected:\n" + _infoLogDataMain + "\n"
                  + " Found:\n" + _existingLogDataMain);
        }
        final HashMap<String, TableInfo.Column> _columnsLogPumpingData = new HashMap<String, TableInfo.Column>(8);
        _columnsLogPumpingData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPumpingData.put("starttime", new TableInfo.Column("starttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPumpingData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPumpingData.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPumpingData.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPumpingData.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPumpingData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here updatedTime expects true, unlike the same column in most other tables, because the
        // pumping DDL declares it NOT NULL.
        _columnsLogPumpingData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogPumpingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogPumpingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogPumpingData = new TableInfo("log_pumping_data", _columnsLogPumpingData, _foreignKeysLogPumpingData, _indicesLogPumpingData);
        final TableInfo _existingLogPumpingData = TableInfo.read(_db, "log_pumping_data");
        if (!_infoLogPumpingData.equals(_existingLogPumpingData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_pumping_data(com.ixnonor.babycare.models.DataPumping).\n"
                  + " Expected:\n" + _infoLogPumpingData + "\n"
                  + " Found:\n" + _existingLogPumpingData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogMedicineData = new HashMap<String, TableInfo.Column>(7);
        _columnsLogMedicineData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMedicineData.put("medicine", new TableInfo.Column("medicine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMedicineData.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMedicineData.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMedicineData.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMedicineData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogMedicineData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogMedicineData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogMedicineData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogMedicineData = new TableInfo("log_medicine_data", _columnsLogMedicineData, _foreignKeysLogMedicineData, _indicesLogMedicineData);
        final TableInfo _existingLogMedicineData = TableInfo.read(_db, "log_medicine_data");
        if (!_infoLogMedicineData.equals(_existingLogMedicineData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_medicine_data(com.ixnonor.babycare.models.DataMedicine).\n"
                  + " Expected:\n" + _infoLogMedicineData + "\n"
                  + " Found:\n" + _existingLogMedicineData);
        }
        final HashMap<String, TableInfo.Column> _columnsTbMedicineList = new HashMap<String, TableInfo.Column>(4);
        _columnsTbMedicineList.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The medicine list table expects NOT NULL on medicine, unit and updatedTime. The
        // log_medicine_data map above stores medicine as INTEGER, but here it is TEXT.
        _columnsTbMedicineList.put("medicine", new TableInfo.Column("medicine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMedicineList.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMedicineList.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMedicineList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMedicineList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMedicineList = new TableInfo("tb_medicine_list", _columnsTbMedicineList, _foreignKeysTbMedicineList, _indicesTbMedicineList);
        final TableInfo _existingTbMedicineList = TableInfo.read(_db, "tb_medicine_list");
        if (!_infoTbMedicineList.equals(_existingTbMedicineList)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_medicine_list(com.ixnonor.babycare.models.BMedicine).\n"
                  + " Expected:\n" + _infoTbMedicineList + "\n"
                  + " Found:\n" + _existingTbMedicineList);
        }
        final HashMap<String, TableInfo.Column> _columnsLogDiaperChangeData = new HashMap<String, TableInfo.Column>(7);
        _columnsLogDiaperChangeData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDiaperChangeData.put("changingTime", new TableInfo.Column("changingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDiaperChangeData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDiaperChangeData.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDiaperChangeData.put("diaperRash", new TableInfo.Column("diaperRash", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDiaperChangeData.put("baby", new TableInfo.Column("baby", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDiaperChangeData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogDiaperChangeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogDiaperChangeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogDiaperChangeData = new TableInfo("log_diaper_change_data", _columnsLogDiaperChangeData, _foreignKeysLogDiaperChangeData, _indicesLogDiaperChangeData);
        final TableInfo _existingLogDiaperChangeData = TableInfo.read(_db, "log_diaper_change_data");
        if (!_infoLogDiaperChangeData.equals(_existingLogDiaperChangeData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_diaper_change_data(com.ixnonor.babycare.models.DataDiaperChange).\n"
                  + " Expected:\n" + _infoLogDiaperChangeData + "\n"
                  + " Found:\n" + _existingLogDiaperChangeData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogPottyData = new HashMap<String, TableInfo.Column>(6);
        _columnsLogPottyData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPottyData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPottyData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPottyData.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPottyData.put("baby", new TableInfo.Column("baby", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogPottyData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogPottyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogPottyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogPottyData = new TableInfo("log_potty_data", _columnsLogPottyData, _foreignKeysLogPottyData, _indicesLogPottyData);
        final TableInfo _existingLogPottyData = TableInfo.read(_db, "log_potty_data");
        if (!_infoLogPottyData.equals(_existingLogPottyData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_potty_data(com.ixnonor.babycare.models.DataPotty).\n"
                  + " Expected:\n" + _infoLogPottyData + "\n"
                  + " Found:\n" + _existingLogPottyData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogTemperatureData = new HashMap<String, TableInfo.Column>(6);
        _columnsLogTemperatureData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTemperatureData.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTemperatureData.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTemperatureData.put("baby", new TableInfo.Column("baby", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTemperatureData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTemperatureData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogTemperatureData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogTemperatureData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogTemperatureData = new TableInfo("log_temperature_data", _columnsLogTemperatureData, _foreignKeysLogTemperatureData, _indicesLogTemperatureData);
        final TableInfo _existingLogTemperatureData = TableInfo.read(_db, "log_temperature_data");
        if (!_infoLogTemperatureData.equals(_existingLogTemperatureData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_temperature_data(com.ixnonor.babycare.models.DataTemperature).\n"
                  + " Expected:\n" + _infoLogTemperatureData + "\n"
                  + " Found:\n" + _existingLogTemperatureData);
        }
        // The map is sized for the feeding log's eleven columns, which is the widest table apart
        // from the ten-column baby and growth tables.
        final HashMap<String, TableInfo.Column> _columnsLogFeedingData = new HashMap<String, TableInfo.Column>(11);
        _columnsLogFeedingData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("starttime", new TableInfo.Column("starttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("feedingType", new TableInfo.Column("feedingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("leftTimeInSeconds", new TableInfo.Column("leftTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("rightTimeInSeconds", new TableInfo.Column("rightTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogFeedingData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogFeedingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogFeedingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogFeedingData = new TableInfo("log_feeding_data", _columnsLogFeedingData, _foreignKeysLogFeedingData, _indicesLogFeedingData);
        final TableInfo _existingLogFeedingData = TableInfo.read(_db, "log_feeding_data");
        if (!_infoLogFeedingData.equals(_existingLogFeedingData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_feeding_data(com.ixnonor.babycare.models.DataFeeding).\n"
                  + " Expected:\n" + _infoLogFeedingData + "\n"
                  + " Found:\n" + _existingLogFeedingData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogSolidfoodData = new HashMap<String, TableInfo.Column>(7);
        _columnsLogSolidfoodData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSolidfoodData.put("food", new TableInfo.Column("food", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSolidfoodData.put("foodQuantity", new TableInfo.Column("foodQuantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSolidfoodData.put("reaction", new TableInfo.Column("reaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSolidfoodData.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSolidfoodData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogSolidfoodData.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogSolidfoodData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogSolidfoodData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogSolidfoodData = new TableInfo("log_solidfood_data", _columnsLogSolidfoodData, _foreignKeysLogSolidfoodData, _indicesLogSolidfoodData);
        final TableInfo _existingLogSolidfoodData = TableInfo.read(_db, "log_solidfood_data");
        if (!_infoLogSolidfoodData.equals(_existingLogSolidfoodData)) {
          return new RoomOpenHelper.ValidationResult(false, "log_solidfood_data(com.ixnonor.babycare.models.DataSolidFood).\n"
                  + " Expected:\n" + _infoLogSolidfoodData + "\n"
                  + " Found:\n" + _existingLogSolidfoodData);
        }
        // With only two columns, tb_solid_foods holds just a key and a nullable foodName.
        final HashMap<String, TableInfo.Column> _columnsTbSolidFoods = new HashMap<String, TableInfo.Column>(2);
        _columnsTbSolidFoods.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSolidFoods.put("foodName", new TableInfo.Column("foodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSolidFoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSolidFoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSolidFoods = new TableInfo("tb_solid_foods", _columnsTbSolidFoods, _foreignKeysTbSolidFoods, _indicesTbSolidFoods);
        final TableInfo _existingTbSolidFoods = TableInfo.read(_db, "tb_solid_foods");
        if (!_infoTbSolidFoods.equals(_existingTbSolidFoods)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_solid_foods(com.ixnonor.babycare.models.SolidFood).\n"
                  + " Expected:\n" + _infoTbSolidFoods + "\n"
                  + " Found:\n" + _existingTbSolidFoods);
        }
        final HashMap<String, TableInfo.Column> _columnsTbVidFavs = new HashMap<String, TableInfo.Column>(8);
        // This is the only key column that expects notNull true. That is because tb_vid_favs
        // declares its TEXT id NOT NULL, and table_info reports what was declared.
        _columnsTbVidFavs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("channelname", new TableInfo.Column("channelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("low_thumbnail", new TableInfo.Column("low_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("medium_thumbnail", new TableInfo.Column("medium_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("high_thumbnail", new TableInfo.Column("high_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("publisher", new TableInfo.Column("publisher", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVidFavs.put("favStat", new TableInfo.Column("favStat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbVidFavs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbVidFavs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbVidFavs = new TableInfo("tb_vid_favs", _columnsTbVidFavs, _foreignKeysTbVidFavs, _indicesTbVidFavs);
        final TableInfo _existingTbVidFavs = TableInfo.read(_db, "tb_vid_favs");
        if (!_infoTbVidFavs.equals(_existingTbVidFavs)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_vid_favs(com.ixnonor.babycare.models.VideoItem).\n"
                  + " Expected:\n" + _infoTbVidFavs + "\n"
                  + " Found:\n" + _existingTbVidFavs);
        }
        final HashMap<String, TableInfo.Column> _columnsTbSchedule = new HashMap<String, TableInfo.Column>(4);
        _columnsTbSchedule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchedule.put("babyId", new TableInfo.Column("babyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchedule.put("listSchedule", new TableInfo.Column("listSchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSchedule.put("repeatDaily", new TableInfo.Column("repeatDaily", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSchedule = new TableInfo("tb_schedule", _columnsTbSchedule, _foreignKeysTbSchedule, _indicesTbSchedule);
        final TableInfo _existingTbSchedule = TableInfo.read(_db, "tb_schedule");
        if (!_infoTbSchedule.equals(_existingTbSchedule)) {
          // The failure text names an entity class from a ui package, but it is checked the same
          // way as the model entities.
          return new RoomOpenHelper.ValidationResult(false, "tb_schedule(com.ixnonor.babycare.ui.scheduler.BabySchedule).\n"
                  + " Expected:\n" + _infoTbSchedule + "\n"
                  + " Found:\n" + _existingTbSchedule);
        }
        final HashMap<String, TableInfo.Column> _columnsTbScheduleEntry = new HashMap<String, TableInfo.Column>(5);
        _columnsTbScheduleEntry.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbScheduleEntry.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbScheduleEntry.put("babyId", new TableInfo.Column("babyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbScheduleEntry.put("scheduleJson", new TableInfo.Column("scheduleJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbScheduleEntry.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbScheduleEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbScheduleEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbScheduleEntry = new TableInfo("tb_schedule_entry", _columnsTbScheduleEntry, _foreignKeysTbScheduleEntry, _indicesTbScheduleEntry);
        final TableInfo _existingTbScheduleEntry = TableInfo.read(_db, "tb_schedule_entry");
        if (!_infoTbScheduleEntry.equals(_existingTbScheduleEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_schedule_entry(com.ixnonor.babycare.ui.scheduler.ScheduleEntry).\n"
                  + " Expected:\n" + _infoTbScheduleEntry + "\n"
                  + " Found:\n" + _existingTbScheduleEntry);
        }
        // The last table checked is log_active_timers, so its mismatch can only be reported if all
        // seventeen earlier tables matched.
        final HashMap<String, TableInfo.Column> _columnsLogActiveTimers = new HashMap<String, TableInfo.Column>(6);
        _columnsLogActiveTimers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActiveTimers.put("baby", new TableInfo.Column("baby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActiveTimers.put("module", new TableInfo.Column("module", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActiveTimers.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActiveTimers.put("pauseTime", new TableInfo.Column("pauseTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogActiveTimers.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogActiveTimers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogActiveTimers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogActiveTimers = new TableInfo("log_active_timers", _columnsLogActiveTimers, _foreignKeysLogActiveTimers, _indicesLogActiveTimers);
        final TableInfo _existingLogActiveTimers = TableInfo.read(_db, "log_active_timers");
        if (!_infoLogActiveTimers.equals(_existingLogActiveTimers)) {
          return new RoomOpenHelper.ValidationResult(false, "log_active_timers(com.ixnonor.babycare.models.ActiveTimer).\n"
                  + " Expected:\n" + _infoLogActiveTimers + "\n"
                  + " Found:\n" + _existingLogActiveTimers);
        }
        // Success is returned only after all eighteen tables have matched, with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c7c672365ddfae5f8d9dfabd73561c49", "424dcf352aadcf72d959b487f33069b3");
    // The helper configuration takes the context, the file name and the RoomOpenHelper callback. A
    // null configuration.name gives an in-memory database, as SQLiteOpenHelper does.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation opens the file. This
    // method only supplies the callback that drives schema setup.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker records writes to the listed tables so that observers of those tables can be told
  // to query again.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views that depend on
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All eighteen table names are listed, matching the CREATE statements. A table left out here
    // would still accept writes, but observers would never be told about them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_babies","log_growth_data","log_activity_data","log_sleep_data","log_data_main","log_pumping_data","log_medicine_data","tb_medicine_list","log_diaper_change_data","log_potty_data","log_temperature_data","log_feeding_data","log_solidfood_data","tb_solid_foods","tb_vid_favs","tb_schedule","tb_schedule_entry","log_active_timers");
  }

  // Deletes every row but keeps the schema and room_master_table, so the next open still passes
  // validation.
  @Override
  public void clearAllTables() {
    // assertNotMainThread stops the call on the main thread unless the database was built to allow
    // main-thread queries, because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // The writable handle is taken before the transaction, so the finally block can still
    // checkpoint and vacuum it after the transaction has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eighteen deletes share one transaction, so if one statement throws, the earlier
      // deletes are rolled back together.
      super.beginTransaction();
      // No table declares foreign keys, so the order of the deletes does not matter for
      // constraints. DELETE does not reset an AUTOINCREMENT counter: if a table's highest id was
      // 57, the next insert after clearing still gets 58.
      _db.execSQL("DELETE FROM `tb_babies`");
      _db.execSQL("DELETE FROM `log_growth_data`");
      _db.execSQL("DELETE FROM `log_activity_data`");
      _db.execSQL("DELETE FROM `log_sleep_data`");
      _db.execSQL("DELETE FROM `log_data_main`");
      _db.execSQL("DELETE FROM `log_pumping_data`");
      _db.execSQL("DELETE FROM `log_medicine_data`");
      _db.execSQL("DELETE FROM `tb_medicine_list`");
      _db.execSQL("DELETE FROM `log_diaper_change_data`");
      _db.execSQL("DELETE FROM `log_potty_data`");
      _db.execSQL("DELETE FROM `log_temperature_data`");
      _db.execSQL("DELETE FROM `log_feeding_data`");
      _db.execSQL("DELETE FROM `log_solidfood_data`");
      _db.execSQL("DELETE FROM `tb_solid_foods`");
      _db.execSQL("DELETE FROM `tb_vid_favs`");
      _db.execSQL("DELETE FROM `tb_schedule`");
      _db.execSQL("DELETE FROM `tb_schedule_entry`");
      _db.execSQL("DELETE FROM `log_active_timers`");
      // This is marked only after the last DELETE, so an exception in any of them skips it and the
      // transaction is rolled back instead of committed.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on failure, so the transaction is always closed. The checkpoint
      // and the VACUUM check after it also run on both paths.
      super.endTransaction();
      // Checkpoint the WAL and reclaim space once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this call in its own
      // outer transaction, the handle is still in one here, so the VACUUM is skipped and the
      // deletes commit only when that outer transaction does.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs, so Room
  // can check that every required converter was supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation class through a static call, so this map can be built
    // without creating any DAO.
    _typeConvertersMap.put(BabyDao.class, BabyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrowthDataDao.class, GrowthDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDataDao.class, ActivityDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDataDao.class, SleepDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataLogDao.class, DataLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataPumpingDao.class, DataPumpingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataMedicineDao.class, DataMedicineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BMedicineDao.class, BMedicineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataDiaperChangeDao.class, DataDiaperChangeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataPottyDao.class, DataPottyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataTemperatureDao.class, DataTemperatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataFeedingDao.class, DataFeedingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataSolidFoodDao.class, DataSolidFoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SolidFoodDao.class, SolidFoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveTimerDao.class, ActiveTimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VidFavDao.class, VidFavDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyScheduleDao.class, BabyScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleEntryDao.class, ScheduleEntryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set means no auto-migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migration steps are declared. Changing version 9 therefore needs migrations from
  // the builder or a destructive rebuild through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy, double-checked creation: the first check skips locking once the DAO exists, and the
  // second check inside the lock stops two threads that both saw null from each building its own
  // instance.
  @Override
  public BabyDao babyDao() {
    if (_babyDao != null) {
      return _babyDao;
    } else {
      // All eighteen getters lock on the database object itself, so the first calls to different
      // getters from different threads wait for each other briefly.
      synchronized(this) {
        if(_babyDao == null) {
          // The DAO receives this database, so it runs its queries through the open helper and
          // tracker set up above. It works only after the database has been built.
          _babyDao = new BabyDao_Impl(this);
        }
        // The return is inside the lock, so a thread that waited gets the instance built by
        // whichever thread held the lock first.
        return _babyDao;
      }
    }
  }

  @Override
  public GrowthDataDao growthDataDao() {
    if (_growthDataDao != null) {
      return _growthDataDao;
    } else {
      synchronized(this) {
        if(_growthDataDao == null) {
          _growthDataDao = new GrowthDataDao_Impl(this);
        }
        return _growthDataDao;
      }
    }
  }

  @Override
  public ActivityDataDao activityDataDao() {
    if (_activityDataDao != null) {
      return _activityDataDao;
    } else {
      synchronized(this) {
        if(_activityDataDao == null) {
          _activityDataDao = new ActivityDataDao_Impl(this);
        }
        return _activityDataDao;
      }
    }
  }

  @Override
  public SleepDataDao sleepDataDao() {
    if (_sleepDataDao != null) {
      return _sleepDataDao;
    } else {
      synchronized(this) {
        if(_sleepDataDao == null) {
          _sleepDataDao = new SleepDataDao_Impl(this);
        }
        return _sleepDataDao;
      }
    }
  }

  @Override
  public DataLogDao dataLogDao() {
    if (_dataLogDao != null) {
      return _dataLogDao;
    } else {
      synchronized(this) {
        if(_dataLogDao == null) {
          _dataLogDao = new DataLogDao_Impl(this);
        }
        return _dataLogDao;
      }
    }
  }

  @Override
  public DataPumpingDao dataPumpingDao() {
    if (_dataPumpingDao != null) {
      return _dataPumpingDao;
    } else {
      synchronized(this) {
        if(_dataPumpingDao == null) {
          _dataPumpingDao = new DataPumpingDao_Impl(this);
        }
        return _dataPumpingDao;
      }
    }
  }

  @Override
  public DataMedicineDao dataMedicineDao() {
    if (_dataMedicineDao != null) {
      return _dataMedicineDao;
    } else {
      synchronized(this) {
        if(_dataMedicineDao == null) {
          _dataMedicineDao = new DataMedicineDao_Impl(this);
        }
        return _dataMedicineDao;
      }
    }
  }

  // bMedicineDao follows the same lazy pattern. Each getter writes only its own field, so a bug in
  // one does not affect the cached instances of the others.
  @Override
  public BMedicineDao bMedicineDao() {
    if (_bMedicineDao != null) {
      return _bMedicineDao;
    } else {
      synchronized(this) {
        if(_bMedicineDao == null) {
          _bMedicineDao = new BMedicineDao_Impl(this);
        }
        return _bMedicineDao;
      }
    }
  }

  @Override
  public DataDiaperChangeDao dataDiaperChangeDao() {
    if (_dataDiaperChangeDao != null) {
      return _dataDiaperChangeDao;
    } else {
      synchronized(this) {
        if(_dataDiaperChangeDao == null) {
          _dataDiaperChangeDao = new DataDiaperChangeDao_Impl(this);
        }
        return _dataDiaperChangeDao;
      }
    }
  }

  @Override
  public DataPottyDao dataPottyDao() {
    if (_dataPottyDao != null) {
      return _dataPottyDao;
    } else {
      synchronized(this) {
        if(_dataPottyDao == null) {
          _dataPottyDao = new DataPottyDao_Impl(this);
        }
        return _dataPottyDao;
      }
    }
  }

  @Override
  public DataTemperatureDao dataTemperatureDao() {
    if (_dataTemperatureDao != null) {
      return _dataTemperatureDao;
    } else {
      synchronized(this) {
        if(_dataTemperatureDao == null) {
          _dataTemperatureDao = new DataTemperatureDao_Impl(this);
        }
        return _dataTemperatureDao;
      }
    }
  }

  @Override
  public DataFeedingDao dataFeedingDao() {
    if (_dataFeedingDao != null) {
      return _dataFeedingDao;
    } else {
      synchronized(this) {
        if(_dataFeedingDao == null) {
          _dataFeedingDao = new DataFeedingDao_Impl(this);
        }
        return _dataFeedingDao;
      }
    }
  }

  @Override
  public DataSolidFoodDao dataSolidFoodDao() {
    if (_dataSolidFoodDao != null) {
      return _dataSolidFoodDao;
    } else {
      synchronized(this) {
        if(_dataSolidFoodDao == null) {
          _dataSolidFoodDao = new DataSolidFoodDao_Impl(this);
        }
        return _dataSolidFoodDao;
      }
    }
  }

  @Override
  public SolidFoodDao solidFoodDao() {
    if (_solidFoodDao != null) {
      return _solidFoodDao;
    } else {
      synchronized(this) {
        if(_solidFoodDao == null) {
          _solidFoodDao = new SolidFoodDao_Impl(this);
        }
        return _solidFoodDao;
      }
    }
  }

  @Override
  public ActiveTimerDao activeTimerDao() {
    if (_activeTimerDao != null) {
      return _activeTimerDao;
    } else {
      synchronized(this) {
        if(_activeTimerDao == null) {
          _activeTimerDao = new ActiveTimerDao_Impl(this);
        }
        return _activeTimerDao;
      }
    }
  }

  // Once created, the DAO stays cached for the life of this database object. clearAllTables
  // removes rows but keeps the cached DAO objects.
  @Override
  public VidFavDao vidFavDao() {
    if (_vidFavDao != null) {
      return _vidFavDao;
    } else {
      synchronized(this) {
        if(_vidFavDao == null) {
          _vidFavDao = new VidFavDao_Impl(this);
        }
        return _vidFavDao;
      }
    }
  }

  @Override
  public BabyScheduleDao babyScheduleDao() {
    if (_babyScheduleDao != null) {
      return _babyScheduleDao;
    } else {
      synchronized(this) {
        if(_babyScheduleDao == null) {
          _babyScheduleDao = new BabyScheduleDao_Impl(this);
        }
        return _babyScheduleDao;
      }
    }
  }

  // This is the last of the eighteen getters, one for each volatile field above. A new DAO needs a
  // field, a getter in this form and an entry in getRequiredTypeConverters.
  @Override
  public ScheduleEntryDao scheduleEntryDao() {
    if (_scheduleEntryDao != null) {
      return _scheduleEntryDao;
    } else {
      synchronized(this) {
        if(_scheduleEntryDao == null) {
          _scheduleEntryDao = new ScheduleEntryDao_Impl(this);
        }
        return _scheduleEntryDao;
      }
    }
  }
}
