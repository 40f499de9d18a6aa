package com.ixnonor.babycare.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.ui.HomeActivity
import java.util.Locale

/**
 * Onboarding and preferences. On a first start the user picks the language the bundled pages use
 * (pref "lang"), then Continue sets "appOpened" and leads on to HomeActivity. With the extra
 * "changePrefs" the same screen returns the user instead. With "fromCardView" it shows nothing,
 * runs the premium purchase and returns the user when the flow ends.
 */
class MainActivity : AppCompatActivity() {

    // Language code to the name shown for it.
    private val languages = linkedMapOf(
        "en" to "English",
        "es" to "Español",
        "fr" to "Français",
        "de" to "Deutsch",
        "pt" to "Português",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("fromCardView")) {
            val getPremium = GetPremium(this, this)
            getPremium.onFinished = { finish() }
            getPremium.callIAP(
                applicationContext,
                AppClass.appPref.sharedPref.getString("six_month_premiumId", "6month_premium_ios3"),
                "6month"
            )
            return
        }

        setContentView(R.layout.activity_main)
        findViewById<TextView>(R.id.tvMessage).setText(R.string.language_title)
        val radioLang = findViewById<RadioGroup>(R.id.radioLang)
        val current = AppClass.appPref.defaultLanguage
            .ifEmpty { Locale.getDefault().language }
            .takeIf { it in languages } ?: "en"
        languages.entries.forEachIndexed { index, (code, name) ->
            radioLang.addView(RadioButton(this).apply {
                id = index + 1
                text = name
                tag = code
                isChecked = code == current
            })
        }

        val buttonAction = findViewById<Button>(R.id.buttonAction)
        buttonAction.setText(R.string.continueString)
        buttonAction.setOnClickListener {
            val checked = radioLang.findViewById<RadioButton>(radioLang.checkedRadioButtonId)
            AppClass.appPref.putData("lang", (checked?.tag as? String) ?: current)
            if (!intent.hasExtra("changePrefs")) {
                AppClass.appPref.putBoolean("appOpened", true)
                startActivity(Intent(this, HomeActivity::class.java))
            }
            finish()
        }
    }
}
