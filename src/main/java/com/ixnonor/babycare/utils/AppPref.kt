/*
 * Keeps app settings in the single SharedPreferences file "prefs.xml". Scalar values are read with
 * fixed defaults and written through one shared editor, while category lists, unit lists and the
 * AppSetting object are stored as Gson JSON strings. Reads of stored JSON fall back to an empty
 * list or a default object when nothing is stored or parsing fails. The units list is seeded with
 * the default units on its first read.
 */
package com.ixnonor.babycare.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixnonor.babycare.models.AppSetting
import com.ixnonor.babycare.models.BUnit
import com.ixnonor.babycare.models.Category
import com.ixnonor.babycare.repo.getDefaultUnitsListOld

class AppPref(val context: Context) {
    val PRIVATE_MODE = 0
    val sharedPref: SharedPreferences = context.getSharedPreferences("prefs.xml", PRIVATE_MODE)
    /**
     * Every setter shares this editor, so each write must end in commit or apply to persist. Most
     * setters call commit, which writes synchronously, while setUserKilledWorkout uses apply.
     */
    var editor: SharedPreferences.Editor = sharedPref.edit()
    val gson = Gson()


    /**
     * A missing key reads as "", which getUnitsListFromPref treats as nothing stored.
     */
    fun getData(name: String): String {
        return sharedPref.getString(name, "").toString()
    }

    fun putData(name: String, value: String) {
        editor.putString(name, value)
        editor.commit()
    }

    fun putBoolean(name: String, value: Boolean) {
        editor.putBoolean(name, value)
        editor.commit()
    }

    fun getBoolean(key: String): Boolean {
        return sharedPref.getBoolean(key, false)
    }


    fun saveCategories(categoriesList: ArrayList<Category>) {
        editor.putString("categoriesList", gson.toJson(categoriesList)).commit()
    }

    /**
     * If nothing is stored, or the text is not a JSON array, parsing fails and an empty list is
     * returned.
     */
    fun getCategoriesList(): ArrayList<Category> {
        return try {
            val jsonArray: JsonArray =
                JsonParser.parseString(getData("categoriesList")).asJsonArray
            val type = object : TypeToken<List<Category>?>() {}.type
            gson.fromJson(jsonArray, type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun setUserKilledWorkout(stat: Boolean) {
        editor.putBoolean("isUSerKilledWorkout", stat).apply()
    }

    fun isUserKilledTheWorkout(): Boolean {
        return sharedPref.getBoolean("isUSerKilledWorkout", false)
    }

    fun getResumeTimerStatus(): Boolean {
        // Defaults to true, so the timer counts as resumable until it is set to false.
        return sharedPref.getBoolean("isWalkTimerResume", true)
    }

    fun setResumeTimerStatus(status: Boolean) {
        Log.e("adkjaslkfd", "status:$status")
        editor.putBoolean("isWalkTimerResume", status)
        editor.commit()
    }

    fun setOnBoardingStatus(status: Int) {
        // Only 0 and 1 are stored, as strings; any other value leaves the stored status unchanged.
        when (status) {
            0 -> {
                putData("onBoardingStatus", "0")
            }

            1 -> {
                putData("onBoardingStatus", "1")
            }
        }
    }


    fun isUserHasPremium(): Boolean {
        // Any one of the three flags is enough, so monthlySubscribed alone set to true still gives
        // true.
        return sharedPref.getBoolean("purchased", false) ||
                sharedPref.getBoolean("monthlySubscribed", false) ||
                sharedPref.getBoolean("sixMonthSubscribed", false)
    }

    /**
     * The app keeps no user accounts; the one local user has id 0 unless "activeUserId" is set.
     */
    fun getActiveUserId(): Int {
        return sharedPref.getInt("activeUserId", 0)
    }

    fun isAppOpened(): Boolean {
        return sharedPref.getBoolean("appOpened", false)
    }

    val defaultLanguage: String
        get() {
            // With no "lang" stored this returns "", not "en". It returns "en" only if reading
            // throws, as when the key holds a non-string value.
            return try {
                getData("lang")
            } catch (e: Exception) {
                "en"
            }
        }

    fun isLanguageChanged(): Boolean {
        return sharedPref.getBoolean("isLanguageChanged", false)
    }

    fun setLanguageChanged(stat: Boolean) {
        editor.putBoolean("isLanguageChanged", stat).commit()
    }

    fun setFavouriteCount(count: Int) {
        editor.putInt("favouritesCount", count).commit()
    }

    fun getFavouritesCount(): Int {
        return sharedPref.getInt("favouritesCount", 0)
    }

    fun getUnitsListFromPref(): ArrayList<BUnit> {
        return try {
            // The first read stores the default units as JSON and returns a fresh default list.
            if (getData("units_list").isEmpty()) {
                val unitsJsonList = Gson().toJson(getDefaultUnitsListOld())
                putData("units_list", unitsJsonList)
                getDefaultUnitsListOld()
            } else {
                val jsonArray: JsonArray =
                    JsonParser.parseString(getData("units_list")).asJsonArray
                val gson = Gson()
                // A valid array whose items don't map to BUnit gives an empty list here. Text that
                // isn't a JSON array falls to the outer catch and gives the defaults, without
                // rewriting the stored value.
                val unitsList: ArrayList<BUnit> = try {
                    val listType = object : TypeToken<ArrayList<BUnit>>() {}.type
                    gson.fromJson(jsonArray, listType)
                } catch (e: Exception) {
                    Log.e("HomeApiCalls", e.message.toString())
                    ArrayList()
                }
                unitsList
            }
        } catch (e: Exception) {
            getDefaultUnitsListOld()
        }
    }

    fun setAppSetting(appSetting: AppSetting) {
        val appSettingJson = gson.toJson(appSetting)
        putData("app_setting", appSettingJson)
    }

    val appSettings: AppSetting get() {
        return try {
            // With nothing stored, fromJson returns null, so the !! throws and a default
            // AppSetting() comes back; malformed JSON falls back the same way.
            gson.fromJson(getData("app_setting"), AppSetting::class.java)!!
        } catch (e: Exception) {
            AppSetting()
        }
    }
}
