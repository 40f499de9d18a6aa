/*
 * Shows a bundled HTML home page in a WebView and turns the page's link clicks into native
 * screens. The page URL is built from the package name plus query parameters from BaseValues. A
 * WebViewClient then catches each URL the page tries to open: video-category links start
 * VideoPlayerActivity and premium links open MainActivity. When a page finishes loading, CSS and
 * view padding are added to leave room at the bottom.
 */
package com.ixnonor.babycare.ui.pages

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentWebCommonBinding
import com.ixnonor.babycare.ui.activities.VideoPlayerActivity
import com.ixnonor.babycare.ui.onboarding.BaseValues
import com.ixnonor.babycare.ui.onboarding.MainActivity

class VideosFragment : Fragment(R.layout.fragment_web_common) {

    /**
     * Set in onViewCreated before initializeWebPage runs, which reads it right away.
     */
    lateinit var binding: FragmentWebCommonBinding
    lateinit var sharedPreferences: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebCommonBinding.bind(view)
        initializeWebPage()

    }

    private fun initializeWebPage() {
        binding.webview.visibility = View.VISIBLE
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        Log.e("adihalsd",binding.webview.url.orEmpty())

        val baseValues = BaseValues(context)
        val appName = requireContext().packageName
        val urlParameters = baseValues.append_UrlParameters()
        AppClass.appPref.isUserHasPremium()
        // Appended straight after the appname value with no separator added here, so the query
        // ends in "&data=1&datanew=1".
        val data = urlParameters + "&data=1&datanew=1"

        binding.webview.loadUrl("file:///android_asset/onboarding/newhome.html?appname=$appName"+data)

        binding.webview.webViewClient = object : WebViewClient() {

            // Returns true for every URL, so the WebView never navigates by itself; only the two
            // patterns below lead anywhere.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.e("ljdfhckdjhf",url.toString())

                if(url!!.contains("http://videos.example/videoCategory/")){

                    val data = url.split("http://videos.example/videoCategory/")[1]

                    val playerIntent = Intent(requireContext(), VideoPlayerActivity::class.java)
                    playerIntent.putExtra("data",data)
                    startActivity(playerIntent)
                }
                // This check runs even when the video check matched, so a URL matching both starts
                // both activities.
                if(url.contains("/premium")){

                    try {
                        val i = Intent(context, MainActivity::class.java)
                        i.putExtra("fromCardView", "fromCardView")
                        context!!.startActivity(i)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    return true
                }



                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reserve 50dp at the bottom of the page and the view
                var height = 50f
                try {

                    val scale = resources.displayMetrics.density
                    // At a density of 2.0, 50dp becomes 100px.
                    val heightInPixels = (height * scale).toInt()

                    val cssInjection = "javascript:(function() { var style = document.createElement('style'); style.innerHTML = 'body { padding-bottom: ${heightInPixels}px; }'; document.head.appendChild(style); })();"

                    // A javascript: URL runs in the current page and adds the padding rule to the
                    // page's own styles.
                    binding.webview.loadUrl(cssInjection)
                    binding.webview.setPadding(0, 0, 0, heightInPixels);

                } catch (_: Exception) {
                }
            }
        }
    }


}
