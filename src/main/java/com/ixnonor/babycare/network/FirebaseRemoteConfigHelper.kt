/*
 * Fetches Firebase Remote Config and reads one JSON string whose key is the app package name. The
 * premiumUrls array from that string is written to app preferences as a JSON string. The result is
 * reported through a Boolean callback: true only when fetching, parsing and storing all succeed.
 */
package com.ixnonor.babycare.network

import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnonor.babycare.app.AppClass

object FirebaseRemoteConfigHelper {

    private const val TAG = "FBConfig"

    /**
     * Built lazily on first use; the settings and empty defaults are applied once to the shared
     * FirebaseRemoteConfig instance. A zero minimum fetch interval means cached values never count
     * as fresh, so every fetchAndActivate asks the server.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            )
            setDefaultsAsync(emptyMap<String, Any>())
        }
    }

    /**
     * Calls callback(true) if remote config loaded and stored;
     * otherwise callback(false).
     */
    fun fetchConfig(callback: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e(TAG, "Fetch failed", task.exception)
                    callback(false)
                    return@addOnCompleteListener
                }

                try {
                    // Dots are replaced by underscores, e.g. "com.ixnonor.babycare" becomes
                    // "com_ixnonor_babycare".
                    val keyName = AppClass.appPackageName.replace(".","_")
                    val jsonRaw = remoteConfig.getString(keyName)
                    val gson = Gson()
                    // A string that is not valid JSON, or whose root is not an object, throws here
                    // and ends in callback(false) below.
                    val rootNode: JsonObject = JsonParser.parseString(jsonRaw).asJsonObject
                    // A missing premiumUrls key stores "[]". A value that is not an array,
                    // including JSON null, throws and reports false.
                    val premiumUrlsNode: JsonArray =
                        rootNode.get("premiumUrls")?.asJsonArray ?: JsonArray()
                    AppClass.appPref.putData("premiumUrls", gson.toJson(premiumUrlsNode))
                    Log.d(TAG, "Config fetched & premiumUrls stored")
                    callback(true)
                } catch (e: Exception) {
                    Log.e(TAG, "Parsing or storing failed", e)
                    callback(false)
                }
            }
    }
}
