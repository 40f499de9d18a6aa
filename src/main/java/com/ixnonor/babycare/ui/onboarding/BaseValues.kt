/*
 * Builds a string of URL parameters describing the app build, device, locale and network.
 * append_UrlParameters gathers each value, falling back when a source is missing, and asks
 * networkType to classify the active connection.
 */
package com.ixnonor.babycare.ui.onboarding

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.ixnonor.babycare.utils.AppPref
import java.net.URLEncoder
import java.util.Locale

/**
 * The device and app values the bundled web pages read from their query string. The result starts
 * with "&" so callers can append it to a URL that already has parameters.
 */
class BaseValues(val context: Context?) {

    fun append_UrlParameters(): String {
        // With no context the result is an empty string, so the caller's URL gains nothing.
        val context = context ?: return ""
        val locale = Locale.getDefault()
        // A saved language preference wins; an empty one falls back to the device locale's
        // language.
        val lang = AppPref(context).defaultLanguage.ifEmpty { locale.language }
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists only from API 28, so older devices widen the int versionCode.
        val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
            else packageInfo.versionCode.toLong()
        // A null Android ID is replaced by a fixed default, so devid is never left out.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "DefaultID1"
        // A missing or empty SIM country falls back to the locale's country; unlike "country", it
        // is lowercased below.
        val simCountry = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.simCountryIso?.ifEmpty { null } ?: locale.country
        // Large and xlarge screen sizes both pass this test and are reported as devtype "t".
        val isTablet = (context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val memoryClass =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass

        // A linked map keeps insertion order, so the parameters always appear in this order.
        val params = linkedMapOf(
            "email" to "",
            "appname" to context.packageName,
            "country" to locale.country,
            "devid" to deviceId,
            "simcountry" to simCountry.lowercase(Locale.ROOT),
            "version" to (packageInfo.versionName ?: ""),
            "versioncode" to versionCode.toString(),
            "lang" to lang,
            "inputlang" to locale.language,
            "network" to networkType(context),
            "catlimit" to "21",
            "loadcount" to "2",
            "devtype" to if (isTablet) "t" else "p",
            "osver" to Build.VERSION.SDK_INT.toString(),
            "mem" to memoryClass.toString(),
        )
        // Only values are URL-encoded, so an appname of "a b" becomes "&appname=a+b"; the two
        // trailing bare flags are appended as they are.
        return params.entries.joinToString("") { "&${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" } +
                "&android&n2021"
    }

    private fun networkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the result is "none".
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            // Wi-Fi is tested first, so a network reporting both transports counts as "wifi".
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            else -> "other"
        }
    }
}
