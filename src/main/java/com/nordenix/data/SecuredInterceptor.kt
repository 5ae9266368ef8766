/*
 * Adds an Authorization header to each request, built from a token read from SharedPreferences at
 * request time. The request is rebuilt through newBuilder because OkHttp requests are immutable.
 */
package com.nordenix.data

import android.content.SharedPreferences

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SecuredInterceptor(private val sharedPreferences: SharedPreferences) : Interceptor {

    companion object {
        private const val KEY_TOKEN = "key_token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request: Request.Builder = original.newBuilder()
        request
            .addHeader("Authorization", getAuthToken())
        return chain.proceed(request.build())
    }

    private fun getAuthToken(): String {
        // A stored token abc yields JWT abc. With none stored, the header is still added with an
        // empty value. addHeader also keeps any Authorization header already present.
        val token = sharedPreferences.getString(KEY_TOKEN, "")
        return if (!token.isNullOrEmpty() && token.isNotEmpty())
            "JWT $token"
        else ""

    }
}
