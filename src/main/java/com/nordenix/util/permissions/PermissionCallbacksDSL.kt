/*
 * Each setter stores a lambda, and the matching PermissionCallbacks override invokes it, so the
 * permission flow calls this object as it would any other callbacks. A later setter call replaces
 * an earlier lambda.
 */
package com.nordenix.util.permissions

/**
 * Receiver of the askPermissions block: each callback is set with a lambda and left out when not
 * given.
 */
class PermissionCallbacksDSL : PermissionCallbacks {

    private var onGranted: () -> Unit = {}
    private var onDenied: (List<String>) -> Unit = {}
    private var onNeverAskAgain: (List<String>) -> Unit = {}
    private var onShowRationale: (PermissionRequest) -> Unit = {}

    /**
     * The setter takes a lambda and overloads the no-argument onGranted override; the permission
     * flow calls the override, never this setter.
     */
    fun onGranted(func: () -> Unit) {
        onGranted = func
    }

    fun onDenied(func: (List<String>) -> Unit) {
        onDenied = func
    }

    fun onNeverAskAgain(func: (List<String>) -> Unit) {
        onNeverAskAgain = func
    }

    fun onShowRationale(func: (PermissionRequest) -> Unit) {
        onShowRationale = func
    }

    override fun onGranted() {
        onGranted.invoke()
    }

    override fun onDenied(permissions: List<String>) {
        onDenied.invoke(permissions)
    }

    override fun onNeverAskAgain(permissions: List<String>) {
        onNeverAskAgain.invoke(permissions)
    }

    override fun onShowRationale(request: PermissionRequest) {
        onShowRationale.invoke(request)
    }
}
