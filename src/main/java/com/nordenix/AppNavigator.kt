/*
 * Declares an empty interface with no members, for other code to implement.
 */
package com.nordenix

interface AppNavigator
