/*
 * Groups the IO, computation and main dispatchers into one injectable value.
 */
package com.nordenix.util

import kotlinx.coroutines.CoroutineDispatcher

data class AppCoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher
)
