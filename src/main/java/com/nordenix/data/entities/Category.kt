/*
 * Describes one category by icon, title and priority, with its nested subcategories.
 */
package com.nordenix.data.entities

data class Category(
    val icon: String,
    val id: String,
    val priority: Int,
    val subcategories: List<SubCategory>,
    val title: String
)
