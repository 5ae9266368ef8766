/*
 * Holds one intro page's image, header and body resource IDs, and whether its label image shows.
 */
package com.nordenix.mvvm.onboard.intro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IntroPage(
        @DrawableRes val imageRes: Int,
        @StringRes val headerRes: Int,
        @StringRes val bodyRes: Int,
        val isButtonVisible: Boolean
)
