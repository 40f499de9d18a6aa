/*
 * Shows a WebView that loads the address passed in the "url" extra, after setWebSettings
 * configures it. If any step of that setup throws, the activity finishes.
 */
package com.ixnonor.babycare.utils.iapads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.babycare.databinding.ActivityWebPageBinding

class WebPageActivity:AppCompatActivity() {

    lateinit var binding: ActivityWebPageBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            var url = intent.getStringExtra("url").toString()
            setWebSettings(binding.webview)
            binding.webview.loadUrl(url)
        } catch (e: Exception) {
            finish()
        }

    }
}
