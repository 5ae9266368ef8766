/*
 * Lets a rationale handler send the same request again with the same request code for the pending
 * permissions. Only a weak reference to the Activity is kept, so retry does nothing once that
 * Activity has been collected.
 */
package com.nordenix.util.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference

class PermissionRequest(activity: Activity, private val permissions: List<String>, private val requestCode: Int) {
    private val weakActivity = WeakReference<Activity>(activity)

    fun retry() {
        weakActivity.get()?.let { activity ->
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
        }
    }
}
