/*
 * Fetches a store's notifications of one type from NotificationApi and hands them back as a
 * Result.
 */
package com.nordenix.data.repositories.notification

import com.nordenix.data.api.NotificationApi
import com.nordenix.data.api.contract.NotificationsResponse
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Result
import com.nordenix.extensions.executeWithRetry
import com.nordenix.extensions.toResult

class NotificationRemoteDataSource(private val notificationApi: NotificationApi) {
    /**
     * Every failure comes back as an ErrorResult, so callers never see an exception.
     */
    suspend fun getNotifications(storeId: String, type: String): Result<NotificationsResponse> =
        try {
            // Request, retry and conversion all sit inside the try, so a throw from any of them
            // becomes an ErrorResult carrying the throwable and its message.
            notificationApi.getNotifisByStoreId(storeId, type).executeWithRetry().toResult()
        } catch (e: Throwable) {
            ErrorResult(e)
        }
}
