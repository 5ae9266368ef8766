/*
 * Fragment versions of the permission helpers, all working through the host activity. When the
 * fragment is detached, the checks return false and the other functions do nothing. Requests and
 * results share request codes through PermissionsMap, in the same way as the Activity helpers.
 */
package com.nordenix.util.permissions

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.isPermissionGranted(permission: String): Boolean {
    // Returns false when the fragment is not attached to an activity.
    return activity?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED } ?: false
}

fun Fragment.isPermissionsGranted(permissions: Array<String>): Boolean {
    // Stops at the first permission that is not granted; an empty array returns true.
    permissions.forEach { if (!isPermissionGranted(it)) return false }
    return true
}

fun Fragment.askPermissions(permissions: Array<String>, callbacks: PermissionCallbacksDSL.() -> Unit) {

    // When detached, this returns without calling any callback and without storing anything in
    // PermissionsMap.
    val context = activity ?: return

    val cbs = PermissionCallbacksDSL().apply(callbacks)

    // context is the host Activity, so this calls the Activity extension.
    val permissionsFiltered = permissions.filter { !context.isPermissionGranted(it) }

    if (permissionsFiltered.isNotEmpty()) {

        val showRational = mutableListOf<String>()
        val dontAskAgain = mutableListOf<String>()

        for (permission in permissionsFiltered) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                showRational.add(permission)
            } else {
                dontAskAgain.add(permission)
            }
        }

        val permissionID = PermissionsMap.put(cbs)

        if (showRational.isNotEmpty()) {
            cbs.onShowRationale(PermissionRequest(context, showRational, permissionID))
            return
        }

        if (dontAskAgain.isNotEmpty()) {
            // The request goes through the host activity, so the result is delivered to the
            // activity's callback, not the fragment's.
            ActivityCompat.requestPermissions(context, dontAskAgain.toTypedArray(), permissionID)
        }

    } else {
        cbs.onGranted()
    }

}

fun Fragment.handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    // When detached, this returns before reading the map, so the stored callbacks stay in
    // PermissionsMap.
    val context = activity ?: return

    val cbs = PermissionsMap.get(requestCode)

    val dontAskAgain = mutableListOf<String>()
    val denied = mutableListOf<String>()
    var allPermGranted = grantResults.isNotEmpty()

    permissions.forEachIndexed { index, permission ->
        if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
            allPermGranted = false
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                dontAskAgain.add(permission)
            } else {
                denied.add(permission)
            }
        }
    }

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
