/*
 * Parcelable subcategory carrying its category's icon and title and an optional list of Parcelable
 * Question entries.
 */
package com.nordenix.data.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubCategory(
    val id: String,
    val title: String,
    val priority: Int,
    val description: String?,
    val category_icon: String?,
    val category_title: String?,
    val questions: List<Question>?
) : Parcelable
