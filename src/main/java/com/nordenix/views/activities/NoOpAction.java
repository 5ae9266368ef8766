package com.nordenix.views.activities;

import i.b.j_2;

/**
 * Shared single instance; it adds no members of its own.
 */
public final class NoOpAction implements j_2 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  private NoOpAction() {
  }
}
