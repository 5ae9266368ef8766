/*
 * Maps request codes, handed out in order starting at 100, to pending callbacks. get is
 * single-use: it removes the entry, so a second lookup with the same code returns null.
 */
package com.nordenix.util.permissions

import java.util.concurrent.atomic.AtomicInteger

object PermissionsMap {

    private val atomicInteger = AtomicInteger(100)
    private val map = mutableMapOf<Int, PermissionCallbacks>()

    fun put(callbacks: PermissionCallbacks): Int {
        val id = atomicInteger.getAndIncrement()
        map[id] = callbacks
        return id
    }

    fun get(requestCode: Int): PermissionCallbacks? {
        val cbs = map[requestCode]
        map.remove(requestCode)
        return cbs
    }

}
