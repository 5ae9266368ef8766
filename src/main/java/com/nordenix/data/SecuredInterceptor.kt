package com.nordenix.data

import android.content.SharedPreferences

import okhttp3.b0
import okhttp3.u
import okhttp3.z

/**
 * Adds an Authorization header to every request that passes through it.
 */
class SecuredInterceptor(private val sharedPreferences: SharedPreferences) : u {

    companion object {
        private const val KEY_TOKEN = "key_token"
    }

    override fun intercept(chain: u.a): b0 {
        val original = chain.C()
        val request: z.a = original.f()
        request
            .a("Authorization", getAuthToken())
        return chain.a(request.a())
    }

    /**
     * Returns "JWT abc" when the stored token is "abc". If no token is stored, the header value is
     * an empty string.
     */
    private fun getAuthToken(): String {
        val token = sharedPreferences.getString(KEY_TOKEN, "")
        return if (!token.isNullOrEmpty() && token.isNotEmpty())
            "JWT $token"
        else ""

    }
}
