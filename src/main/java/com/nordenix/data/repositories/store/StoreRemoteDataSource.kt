/*
 * Holds the StoreApi for the store repository; it declares no members of its own.
 */
package com.nordenix.data.repositories.store

import com.nordenix.data.api.StoreApi

class StoreRemoteDataSource(private val storeApi: StoreApi)
