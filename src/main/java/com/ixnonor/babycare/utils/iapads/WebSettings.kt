@file:JvmName("WebPageActivityKt")

package com.ixnonor.babycare.utils.iapads

import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

fun setWebSettings(webView: WebView) {
    webView.settings.apply {
        javaScriptEnabled = true
        setSupportMultipleWindows(true)
        useWideViewPort = true
        allowContentAccess = true
        domStorageEnabled = true
        mediaPlaybackRequiresUserGesture = false
        cacheMode = WebSettings.LOAD_DEFAULT
        // Text stays at 100% whatever the system font scale.
        textZoom = 100
        setSupportMultipleWindows(true)
        // A secure page may not load plain-http scripts or content.
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        try {
            // forceDark exists only from API 29 (Q). Older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                forceDark = WebSettings.FORCE_DARK_OFF
            }
        } catch (e: Exception) {

        }
    }
}
