/*
 * Wraps the app's remote calls. Each method enqueues a Retrofit call asynchronously rather than
 * returning a result. getSleepTrackerData and the two IAP methods report through a Kotlin
 * callback. They fall back to an empty or default object when the HTTP status is not successful or
 * the request fails. Both IAP methods send the same request and read different nested objects from
 * its body into the data classes declared at the bottom. getCategories has no callback: it builds
 * its own Retrofit client, parses a JSON array into Category objects and hands them to AppPref.
 */
package com.ixnonor.babycare.network

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixnonor.babycare.models.Category
import com.ixnonor.babycare.utils.AppPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiCallsHelper(val applicationContext: Context) {

    val TAG = "ApiCallsHelper"

    /**
     * Posts the payload with the query parameter action=create-baby-full-schedule. On a successful
     * status with a null body, the callback is not invoked at all.
     */
    fun getSleepTrackerData(jsonObject: JsonObject, callback: (JsonObject) -> Unit) {
        Log.e(TAG, "payload-> " + jsonObject.toString())
        APIExecutor.getApiService(applicationContext, -1)
            .getSleepTrackerData(
                ApiService.APP_SLEEP_TRACKER_URL,
                jsonObject,
                "create-baby-full-schedule"
            ).enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    Log.e(TAG, response.body().toString())
                    Log.e(TAG, response.code().toString())
                    Log.e(TAG, "URL-> " + response.raw().request().url().toString())
                    if (response.isSuccessful) {
                        Log.e(TAG, "size-> " + response.body().toString())
                        response.body()?.let { callback(it) }
                    } else {
                        // A non-2xx status yields the same empty JsonObject as a network failure
                        // (see onFailure), so the callback cannot tell the two apart.
                        callback(JsonObject())
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e(TAG, t?.message.toString())
                    Log.e(TAG, "size-> " + t?.message)
                    callback(JsonObject())
                }
            })
    }

    fun getCategories() {
        // Builds a separate Retrofit instance with ServerSetting added as an OkHttp interceptor,
        // instead of the service from APIExecutor.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://recipes-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerSetting).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(ApiService::class.java)
        // The absolute @Url overrides the base URL set above, so the request goes to this address
        // with the package name appended.
        service.getDataArray("https://videos.example/videos_api/cdn/" + applicationContext.packageName)
            .enqueue(object : Callback<JsonArray> {
                override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
                    // Retrofit leaves body() null for unsuccessful responses, so only a parsed
                    // successful body reaches saveCategories.
                    if (response.body() != null) {
                        // The TypeToken tells Gson the element type, so the list holds Category
                        // objects rather than generic maps.
                        val categories = Gson().fromJson<ArrayList<Category>>(
                            response.body(),
                            object :
                                TypeToken<List<Category>>() {}.type
                        )
                        AppPref(applicationContext).saveCategories(categories)
                    }
                }

                override fun onFailure(call: Call<JsonArray>?, t: Throwable?) {

                }
            })
    }

    fun getIapIds(callback: (PremIAPsData) -> Unit) {
        // The query string carries the package name, e.g. appname=com.ixnonor.babycare, plus the
        // fixed type and account values.
        val url =
            ApiService.APP_BASE_URL + "grid.php?type=isLang&appname=" + applicationContext.packageName + "&account=walking"
        APIExecutor.getApiService(applicationContext, 0)
            .getDataFromUrl(url)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    Log.e(TAG, response.body().toString())
                    Log.e(TAG, response.code().toString())
                    if (response.isSuccessful) {
                        // Gson fills the object from the "premiumIds" object by matching JSON keys
                        // to property names exactly, including RemoveAds. Every constructor
                        // parameter has a default, so Kotlin generates a no-arg constructor.
                        // Missing keys therefore keep "" unless the JSON holds an explicit null.
                        val data = Gson().fromJson(
                            response.body()!!.get("premiumIds").asJsonObject,
                            PremIAPsData::class.java
                        )
                        callback(data)
                    } else {
                        callback(PremIAPsData())
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e(TAG, t?.message.toString())
                    Log.e(TAG, t?.message.toString())
                    callback(PremIAPsData())
                }
            })
    }

    /**
     * Sends the same request as getIapIds as a separate network call, but reads the
     * "premiumIdsIntroductory" object instead.
     */
    fun getIntroductoryIapIds(callback: (PremIAPsDataIntro) -> Unit) {
        val url =
            ApiService.APP_BASE_URL + "grid.php?type=isLang&appname=" + applicationContext.packageName + "&account=walking"
        APIExecutor.getApiService(applicationContext, 0)
            .getDataFromUrl(url)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    Log.e(TAG, response.body().toString())
                    Log.e(TAG, response.code().toString())
                    if (response.isSuccessful) {
                        val data = Gson().fromJson(
                            response.body()!!.get("premiumIdsIntroductory").asJsonObject,
                            PremIAPsDataIntro::class.java
                        )
                        // Only this exact id is rewritten to the shorter form; any other value,
                        // including null or "", passes through unchanged. This is why sixMonth is
                        // a var.
                        if (data.sixMonth == "6month_premium_yearly_annual_introductory") {
                            data.sixMonth = "6month_premium_yearly_annual_intro"
                        }
                        callback(data)
                    } else {
                        callback(PremIAPsDataIntro())
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e(TAG, t?.message.toString())
                    Log.e(TAG, t?.message.toString())
                    callback(PremIAPsDataIntro())
                }
            })
    }

    /**
     * The defaults let Gson build instances with missing keys left as "". They also let the
     * fallback calls produce an object of empty ids without arguments.
     */
    data class PremIAPsDataIntro(
        val lifetime: String? = "",
        val monthly: String? = "",
        var sixMonth: String? = "",
    )

    /**
     * Mapped from the "premiumIds" object; each property name must equal its JSON key for Gson to
     * fill it.
     */
    data class PremIAPsData(
        var RemoveAds: String? = "",
        val article: String? = "",
        val assistant: String? = "",
        val dietPlanSevenDay: String? = "",
        val fullAppSevenDay: String? = "",
        val lifetime: String? = "",
        val monthly: String? = "",
        val sixMonth: String? = ""
    )
}
