/*
 * Shared stateless RxJava Action whose run does nothing when invoked.
 */
package com.nordenix.views.activities;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
  public static final NoOpAction INSTANCE = new NoOpAction();

  private NoOpAction() {
  }

  @Override
  public final void run() {
  }
}
