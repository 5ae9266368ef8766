/*
 * Base navigator that keeps a Context and implements AppNavigator, adding no members of its own.
 */
package com.nordenix.mvvm

import android.content.Context
import com.nordenix.AppNavigator

open class NordenixAppNavigator(private val context: Context) : AppNavigator {
}
