package com.nordenix.data.api

import com.nordenix.data.entities.Store

import java.util.List

import retrofit2.b
import retrofit2.x.e_2

/**
 * Lists the stores whose ids the other store-scoped APIs use.
 */
interface StoreApi {

    @e_2("stores/")
    fun getStores(): b<List<Store>>
}
