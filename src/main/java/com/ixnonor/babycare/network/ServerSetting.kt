package com.ixnonor.babycare.network

import okhttp3.Interceptor
import okhttp3.HttpUrl

/**
 * Sends a request to another server when the setting "babycare.server.<host>" (a Java system
 * property, e.g. babycare.server.videos.example=http://127.0.0.1:8765) names one for its host;
 * without it the code's own URLs are used.
 */
object ServerSetting : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val target = System.getProperty("babycare.server." + request.url().host())
            ?.let { HttpUrl.get(it) } ?: return chain.proceed(request)
        val url = request.url().newBuilder()
            .scheme(target.scheme()).host(target.host()).port(target.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
