/*
 * Builds Retrofit services for one fixed base URL, each backed by a new OkHttp client. Every
 * request first gets a JSON Content-Type header, then passes through ServerSetting. Bodies are
 * converted by lenient Gson or as scalars, and calls may return RxJava 2 types.
 */
package com.ixnonor.babycare.network

import android.content.Context

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object APIExecutor {
    private const val CACHE_SIZE = 10L * 1024 * 1024 // 10 MB
    /**
     * Seconds; used for reads and writes only, so connecting keeps OkHttp's default timeout.
     */
    private const val NETWORK_CALL_TIMEOUT = 180
    /**
     * Overwritten on every getApiService call, so an earlier assignment does not last.
     */
    var BASE_URL = ""
    var headerName = ""
    var headerdata = ""
    var accessToken = ""
    /**
     * Null until the first getApiService call creates it.
     */
    private var cache: Cache? = null

    /**
     * Each call builds a new OkHttpClient and Retrofit instance; all of them share one 10 MB response
     * cache in the app cache directory, since two caches must not use the same directory.
     */
    fun getApiService(applicationContext: Context, type: Int): ApiService {
        val cacheDir = applicationContext.cacheDir

        // Retrofit's baseUrl requires the trailing slash.
        BASE_URL = "https://service.example/RIA/"

        val gson = GsonBuilder()
            .setLenient()
            .create()

        // Interceptors run in the order added, so ServerSetting sees the request after
        // Content-Type is set.
        val defaultHttpClient = OkHttpClient.Builder()
            .cache(cache ?: Cache(cacheDir, CACHE_SIZE).also { cache = it })
            .addInterceptor { chain ->
                var request = chain.request()
                // header() replaces any existing Content-Type; method and body are kept unchanged.
                request = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .method(request.method(), request.body())
                    .build()
                chain.proceed(request)
            }.addInterceptor(ServerSetting)
            .readTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build()

        // Converter factories are consulted in the order they are added.
        var retrofit = Retrofit.Builder().baseUrl(BASE_URL)
            .client(defaultHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }
}
