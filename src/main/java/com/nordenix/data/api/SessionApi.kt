package com.nordenix.data.api

import com.nordenix.data.api.contract.LoginRequest
import com.nordenix.data.api.contract.LoginResponse

import retrofit2.b
import retrofit2.x.a
import retrofit2.x.m_2

/**
 * This is the only call made without the auth header. It is where the token comes from.
 */
interface SessionApi {

    @m_2("login/")
    fun login(@a loginRequest: LoginRequest): b<LoginResponse>

}
