/*
 * Runtime-permission helpers for an Activity. askPermissions drops permissions that are already
 * granted, stores the callbacks in PermissionsMap under a new request code, and then either passes
 * a PermissionRequest to onShowRationale or asks the system directly. handlePermissionsResult must
 * get that same code from the Activity's permission-result callback. It takes the callbacks out of
 * the map and reports which permissions were granted, denied or set to never ask again.
 */
package com.nordenix.util.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Activity.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this,
        permission) == PackageManager.PERMISSION_GRANTED
}

fun Activity.askPermissions(permissions: Array<String>, callbacks: PermissionCallbacksDSL.() -> Unit) {

    val cbs = PermissionCallbacksDSL().apply(callbacks)

    // If every permission is already granted, onGranted runs at once, no system dialog appears and
    // nothing is stored in the map.
    val permissionsFiltered = permissions.filter { !isPermissionGranted(it) }

    if (permissionsFiltered.isNotEmpty()) {

        val showRational = mutableListOf<String>()
        val dontAskAgain = mutableListOf<String>()

        for (permission in permissionsFiltered) {
            // This check is false both on a first request and after never-ask-again, so both cases
            // land in dontAskAgain and are requested from the system.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showRational.add(permission)
            } else {
                dontAskAgain.add(permission)
            }
        }

        val permissionID = PermissionsMap.put(cbs)

        if (showRational.isNotEmpty()) {
            cbs.onShowRationale(PermissionRequest(this, showRational, permissionID))
            // If any permission needs a rationale, only onShowRationale runs.
            return
        }

        if (dontAskAgain.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, dontAskAgain.toTypedArray(), permissionID)
        }

    } else {
        cbs.onGranted()
    }

}

fun Activity.handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    val cbs = PermissionsMap.get(requestCode)

    val dontAskAgain = mutableListOf<String>()
    val denied = mutableListOf<String>()
    // An empty grantResults array keeps this false, so onGranted is not called.
    var allPermGranted = grantResults.isNotEmpty()

    permissions.forEachIndexed { index, permission ->
        if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
            allPermGranted = false
            // A denial with no rationale is reported as never-ask-again; a denial with a rationale
            // is a plain denial.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                dontAskAgain.add(permission)
            } else {
                denied.add(permission)
            }
        }
    }

    // A mixed result can fire both onDenied and onNeverAskAgain for the same request.
    if (allPermGranted) {
        cbs?.onGranted()
    } else {
        if (denied.isNotEmpty()) {
            cbs?.onDenied(denied)
        }
        if (dontAskAgain.isNotEmpty()) {
            cbs?.onNeverAskAgain(dontAskAgain)
        }
    }

}
