/*
 * Shows a screen that inflates its view-binding layout and sets it as the content view, adding no
 * behaviour of its own.
 */
package com.ixnonor.babycare.ui.loggers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.babycare.databinding.ActivityGrowthTrackerBinding

class GrowthTrackerActivity : AppCompatActivity() {
    lateinit var binding: ActivityGrowthTrackerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrowthTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
