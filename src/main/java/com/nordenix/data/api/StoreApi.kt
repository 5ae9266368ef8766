/*
 * Fetches the full list of stores in one GET to stores/.
 */
package com.nordenix.data.api

import com.nordenix.data.entities.Store

import retrofit2.Call
import retrofit2.http.GET

interface StoreApi {

    @GET("stores/")
    fun getStores(): Call<List<Store>>
}
