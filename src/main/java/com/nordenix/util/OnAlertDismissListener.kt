/*
 * Base for alert button callbacks; both handlers do nothing by default, so a subclass overrides
 * only the ones it needs.
 */
package com.nordenix.util

abstract class OnAlertDismissListener {
    open fun onPositive() {}
    open fun onNegative() {}
}
