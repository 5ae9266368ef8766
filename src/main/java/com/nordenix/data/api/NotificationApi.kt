/*
 * Reads a store's notifications, filtered by the type query parameter sent as ?type=, and the
 * count of new ones.
 */
package com.nordenix.data.api

import com.nordenix.data.api.contract.NewNotifsResponse
import com.nordenix.data.api.contract.NotificationsResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    @GET("stores/{storeId}/notifications")
    fun getNotifisByStoreId(@Path("storeId") storeId: String, @Query("type") type: String): Call<NotificationsResponse>

    /**
     * The store ID is an Int here but a String above. Retrofit turns either into the path segment.
     */
    @GET("stores/{storeId}/notifications/new_notifs_count/")
    fun getNewNotifisCountByStoreId(@Path("storeId") storeId: Int): Call<NewNotifsResponse>
}
