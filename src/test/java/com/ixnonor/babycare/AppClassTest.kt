/*
 * Checks under Robolectric that the running application has set up its static members: its package
 * name, a preference store that keeps a written value, and resources that resolve strings the same
 * way as the app context.
 */
package com.ixnonor.babycare

import androidx.test.core.app.ApplicationProvider
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.repo.getCategories
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppClassTest {

    @Test
    fun applicationOpensPrefsDatabaseAndModules() {
        val app = ApplicationProvider.getApplicationContext<AppClass>()
        assertEquals(app.packageName, AppClass.appPackageName)
        AppClass.appPref.putBoolean("appOpened", true)
        assertTrue(AppClass.appPref.getBoolean("appOpened"))
        // There must be exactly ten categories, with ids 101 through 110 in ascending order.
        assertEquals((101..110).toList(), getCategories().map { it.id })
        assertEquals(app.getString(R.string.app_name), AppClass.mresources.getString(R.string.app_name))
    }
}
