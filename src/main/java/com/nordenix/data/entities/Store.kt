/*
 * Store that StoreLocalDataSource saves as JSON; its default delivery address is mutable and may
 * be null.
 */
package com.nordenix.data.entities

data class Store(
    val id: String,
    var default_delivery_address: DeliveryAddress?
)
