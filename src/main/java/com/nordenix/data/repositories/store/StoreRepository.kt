/*
 * Exposes the saved store, re-read from local storage on each access and null when none is saved.
 */
package com.nordenix.data.repositories.store

import com.nordenix.data.entities.Store

class StoreRepository(
    private val remoteDataSource: StoreRemoteDataSource,
    private val localDataSource: StoreLocalDataSource
) {
    val store: Store?
        get() = localDataSource.getStore()
}
