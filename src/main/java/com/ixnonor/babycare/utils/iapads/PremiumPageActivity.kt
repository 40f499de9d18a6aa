package com.ixnonor.babycare.utils.iapads

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityPremiumPageBinding
import com.ixnonor.babycare.ui.onboarding.BuyConsumePremium
import com.ixnonor.babycare.ui.onboarding.GetPremium

/**
 * The premium offer page (asset premium/premium.html). Extra "type" 2 offers the one-time full
 * unlock, any other value the six-month subscription. The page's buy link starts the purchase;
 * a purchase closes the page, as does its close link.
 */
class PremiumPageActivity : AppCompatActivity() {
    lateinit var binding: ActivityPremiumPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val type = intent.getIntExtra("type", 1)

        setWebSettings(binding.webView)
        binding.webView.webViewClient = object : WebViewClient() {
            // The page's links are commands; the WebView never navigates away.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                when {
                    url == null -> {}
                    url.startsWith(BUY_URL) -> buy(type)
                    url.startsWith(CLOSE_URL) -> finish()
                }
                return true
            }
        }
        binding.webView.loadUrl("file:///android_asset/premium/premium.html?type=$type")
    }

    private fun buy(type: Int) {
        val prefs = AppClass.appPref.sharedPref
        if (type == 2) {
            BuyConsumePremium(this, this).callIAP(
                prefs.getString("fullAppConsumable_premiumId", "unlockappfull_7_iap_ios4"),
                "fullAppConsumable"
            )
        } else {
            val getPremium = GetPremium(this, this)
            getPremium.onFinished = {
                if (AppClass.appPref.isUserHasPremium()) finish()
            }
            getPremium.callIAP(
                applicationContext,
                prefs.getString("six_month_premiumId", "6month_premium_ios3"),
                "6month"
            )
        }
    }

    companion object {
        const val BUY_URL = "http://premium.example/buy"
        const val CLOSE_URL = "http://premium.example/close"
    }
}
