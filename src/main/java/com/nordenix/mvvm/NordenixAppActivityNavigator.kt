/*
 * Navigator tied to an Activity, handing that Activity to the base class as its Context.
 */
package com.nordenix.mvvm

import android.app.Activity

class NordenixAppActivityNavigator(private val activity: Activity) : NordenixAppNavigator
(
    context = activity
)
