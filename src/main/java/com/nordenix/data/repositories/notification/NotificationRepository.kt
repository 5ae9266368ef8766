/*
 * Looks up the locally stored store and asks the remote source for that store's notifications of
 * one type. When no store is stored, it returns an ErrorResult and never calls the remote source.
 */
package com.nordenix.data.repositories.notification

import com.nordenix.data.api.contract.NotificationsResponse
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Result
import com.nordenix.data.repositories.store.StoreLocalDataSource

class NotificationRepository(
    private val storeLocalDataSource: StoreLocalDataSource,
    private val remoteDataSource: NotificationRemoteDataSource
) {
    /**
     * Notifications of the chosen store; a null type asks for all of them.
     */
    suspend fun getNotificationsByType(type: String?): Result<NotificationsResponse> {
        val store = storeLocalDataSource.getStore()
            ?: return ErrorResult(IllegalStateException("No store is chosen"))
        // The remote call needs a non-null type, so a null type is sent as an empty string.
        return remoteDataSource.getNotifications(store.id, type ?: "")
    }
}
