/*
 * Member-less marker annotation kept at runtime and included in docs.
 */
package com.nordenix.inject

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
