/*
 * Groups permission names. LOCATION is already an array; STORAGE and CAMERA are single strings
 * that need wrapping before askPermissions.
 */
package com.nordenix.util.permissions

import android.Manifest

object Permissions {
    val LOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val CAMERA = Manifest.permission.CAMERA
}
