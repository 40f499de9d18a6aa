/*
 * Checks that the notification switch starts on, that clicking it writes the setting to
 * preferences as JSON, and that a newly opened screen reads the stored value back.
 */
package com.ixnonor.babycare.ui.activities

import androidx.appcompat.widget.SwitchCompat
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    /**
     * Builds a fresh activity on each call, so the switch's state can only come from storage and
     * not from the previous instance.
     */
    private fun openSwitch(): SwitchCompat = Robolectric.buildActivity(NotificationSettingsActivity::class.java)
        .setup().get().findViewById(R.id.notiSwitch01)

    @Test
    fun switchIsStoredAndShownAgain() {
        val first = openSwitch()
        assertTrue(first.isChecked)
        first.performClick()
        assertEquals("{\"notification\":false}", AppClass.appPref.getData("app_setting"))
        val again = openSwitch()
        assertFalse(again.isChecked)
        again.performClick()
        assertTrue(openSwitch().isChecked)
    }
}
