package com.nordenix.data.repositories.notification

import com.nordenix.data.api.contract.NotificationsResponse
import com.nordenix.data.entities.Result
import com.nordenix.data.repositories.store.StoreLocalDataSource

/**
 * A store must be saved first; otherwise !! throws before the remote call, and that exception is
 * not wrapped in an ErrorResult.
 */
class NotificationRepository(
    private val storeLocalDataSource: StoreLocalDataSource,
    private val remoteDataSource: NotificationRemoteDataSource
) {
    /**
     * Notifications of the chosen store; a null type asks for all of them.
     */
    suspend fun getNotificationsByType(type: String?): Result<NotificationsResponse> =
        remoteDataSource.getNotifications(storeLocalDataSource.getStore()!!.id, type ?: "")
}
