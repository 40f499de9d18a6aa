/*
 * Opens one of the two bundled legal pages in a web view, chosen by which intent extra is present.
 */
package com.ixnonor.babycare.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.babycare.databinding.ActivityPrivacyAndTermsBinding

/**
 * Shows the privacy policy (extra "privacy") or the terms of use (extra "termsofuse") from the
 * app's assets.
 */
class PrivacyAndTerms : AppCompatActivity() {
    lateinit var binding: ActivityPrivacyAndTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyAndTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // "privacy" is tested first, so an intent carrying both extras shows the privacy page.
        val page = when {
            intent.hasExtra("privacy") -> "privacy.html"
            intent.hasExtra("termsofuse") -> "terms.html"
            else -> null
        }
        // With neither extra the activity closes straight away, after its layout has been
        // inflated.
        if (page == null) {
            finish()
            return
        }
        // The page loads from the legal folder of the app's assets through the asset file URL.
        binding.privacyandtermsWebview.loadUrl("file:///android_asset/legal/$page")
    }
}
