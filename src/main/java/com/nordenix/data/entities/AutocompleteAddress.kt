/*
 * Holds one autocomplete suggestion: a place id with optional primary and secondary text.
 */
package com.nordenix.data.entities

data class AutocompleteAddress(
    val placeId: String,
    val primaryText: String?,
    val secondaryText: String?,
)
