package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Stand-in for the Places SDK session token (see Places): it only groups queries.
 */
public final class AutocompleteSessionToken {
  private final String token;

  private AutocompleteSessionToken(String token) {
    this.token = token;
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken(UUID.randomUUID().toString());
  }

  @Override
  public String toString() {
    return token;
  }
}
