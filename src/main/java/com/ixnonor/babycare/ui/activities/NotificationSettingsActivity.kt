/*
 * Binds one switch to the stored notification setting and persists each toggle to app preferences.
 */
package com.ixnonor.babycare.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityNotificationSettingsBinding
import com.ixnonor.babycare.utils.setOnStateChangedListener

class NotificationSettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivityNotificationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    fun init() {
        val appSettings = AppClass.appPref.appSettings
        // A null setting shows as off, because only true checks the switch.
        binding.notiSwitch01.isChecked = appSettings.notification == true
        // Both callbacks change the same appSettings object read once above. Each then passes that
        // whole object to setAppSetting.
        binding.notiSwitch01.setOnStateChangedListener(onSwitchON = {
            appSettings.notification = true
            AppClass.appPref.setAppSetting(appSettings)
        }, onSwitchOFF = {
            appSettings.notification = false
            AppClass.appPref.setAppSetting(appSettings)
        })
    }
}
