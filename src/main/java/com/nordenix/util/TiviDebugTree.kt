package com.nordenix.util

import timber.log.Timber

/**
 * Debug-build tree: writes every level to logcat with the calling class as tag.
 */
class TiviDebugTree : Timber.DebugTree()
