/*
 * Shows the splash layout, then after one second on the main thread opens HomeActivity if the
 * boolean preference "appOpened" is true, or MainActivity otherwise. Each branch calls finish(),
 * so the splash screen is removed and back navigation does not return to it.
 */
package com.ixnonor.babycare.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivitySplashScreenBinding
import com.ixnonor.babycare.ui.onboarding.MainActivity

class SplashScreen : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Handler(Looper.getMainLooper()).postDelayed({

            if (AppClass.appPref.getBoolean("appOpened")){
                startActivity(Intent(applicationContext, HomeActivity::class.java))
                finish()
            }else{
                startActivity(Intent(applicationContext, MainActivity::class.java))
                finish()
            }


        }, 1000L)
    }
}
