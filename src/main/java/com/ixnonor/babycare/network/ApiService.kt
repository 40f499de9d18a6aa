/*
 * Declares the Retrofit endpoints and shared URL constants. Most methods take a full @Url, which
 * overrides the base URL of whichever Retrofit instance created the service, so one interface
 * reaches several hosts. getMainApiData uses a relative path resolved against that base URL. The
 * Single-returning methods need an RxJava call adapter registered on the builder; the Call methods
 * are run with enqueue or execute.
 */
package com.ixnonor.babycare.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    companion object {
        const val APP_BASE_URL = "https://app-api.example/api/"
        const val APP_SLEEP_TRACKER_URL =
            "https://cloud-functions.example/appsAI"
        const val GET_MAIN_API_DATA = "wellnessAPI.php"
    }

    @GET("wellnessAPI.php")
    fun getMainApiData(
        @Query("appname") appname: String,
        @Query("lang") lang: String,
        @Query("diet") diet: String,
        @Query("shrink") shrink: String,
        @Query("superShrink") superShrink: String,
    ): Single<Response<JsonObject>>

    @GET
    fun getMainHomeData(
        @Url url: String,
    ): Single<Response<JsonObject>>

    @GET
    fun getStoriesData(
        @Url url: String,
    ): Call<JsonObject>

    /**
     * The converter serializes jsonObject as the request body, and action is appended to the URL
     * as a query parameter.
     */
    @POST
    fun getSleepTrackerData(
        @Url url: String,
        @Body jsonObject: JsonObject,
        @Query("action") action: String,
    ): Call<JsonObject>

    @GET
    fun getDataObject(
        @Url url: String,
    ): Call<JsonObject>

    @GET
    fun getDataFromUrl(
        @Url url: String,
    ): Call<JsonObject>

    @GET
    fun getDataArray(
        @Url url: String,
    ): Call<JsonArray>

}
