package com.nordenix.data.api

import com.nordenix.data.api.contract.NewNotifsResponse
import com.nordenix.data.api.contract.NotificationsResponse

import retrofit2.b
import retrofit2.x.e_2
import retrofit2.x.q
import retrofit2.x.r

/**
 * type is sent as a query parameter. The count call takes an Int storeId, unlike the list call.
 */
interface NotificationApi {

    @e_2("stores/{storeId}/notifications")
    fun getNotifisByStoreId(@q("storeId") storeId: String, @r("type") type: String): b<NotificationsResponse>

    @e_2("stores/{storeId}/notifications/new_notifs_count/")
    fun getNewNotifisCountByStoreId(@q("storeId") storeId: Int): b<NewNotifsResponse>
}
