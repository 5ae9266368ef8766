/*
 * Parcelable question with its answer and a priority, listed inside SubCategory.
 */
package com.nordenix.data.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Question(
    val question: String,
    val answer: String,
    val priority: Int
) : Parcelable
