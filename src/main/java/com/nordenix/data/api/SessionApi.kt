/*
 * Posts phone and password to login/ and returns a token with the user.
 */
package com.nordenix.data.api

import com.nordenix.data.api.contract.LoginRequest
import com.nordenix.data.api.contract.LoginResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionApi {

    @POST("login/")
    fun login(@Body loginRequest: LoginRequest): Call<LoginResponse>

}
