package com.ixnonor.babycare

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.repo.dbRoom.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * AppDatabase caches its instance across tests, while each test has a new app and data folder:
 * start the test on an empty database of its own.
 */
fun resetDatabase() {
    val app = ApplicationProvider.getApplicationContext<AppClass>()
    AppDatabase.INSTANCE?.close()
    AppDatabase.destroyDataBase()
    app.deleteDatabase(app.packageName + "_db")
    AppClass.appDb = AppDatabase.getAppDataBase(app)!!
}

/** Room refuses the main thread, which is the test thread under Robolectric. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/**
 * Runs the main looper until [done] holds, while the app's background coroutines and network calls
 * finish on their own threads; fails after [seconds].
 */
fun idleUntil(seconds: Int = 5, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met within $seconds s" }
        Thread.sleep(20)
    }
}
