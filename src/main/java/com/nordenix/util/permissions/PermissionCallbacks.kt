/*
 * Callbacks that the permission helpers invoke to report each outcome of a request.
 */
package com.nordenix.util.permissions

interface PermissionCallbacks {
    fun onGranted()
    fun onDenied(permissions: List<String>)
    fun onNeverAskAgain(permissions: List<String>)
    fun onShowRationale(request: PermissionRequest)
}
