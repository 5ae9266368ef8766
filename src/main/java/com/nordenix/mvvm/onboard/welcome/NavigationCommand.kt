/*
 * Activities that WelcomeViewModel asks WelcomeActivity to start.
 */
package com.nordenix.mvvm.onboard.welcome

enum class NavigationCommand {
  SIGN_IN_ACTIVITY,
  SIGN_UP_ACTIVITY
}
