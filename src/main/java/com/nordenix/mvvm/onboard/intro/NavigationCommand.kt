/*
 * Destinations that IntroViewModel's two button handlers post to the intro view.
 */
package com.nordenix.mvvm.onboard.intro

sealed class NavigationCommand {
  object SignIn : NavigationCommand()
  object SignUp : NavigationCommand()
}
