package com.google.android.libraries.places.api.model;

import java.util.List;

/**
 * Stand-in for the Places SDK address component (see Places): a name with its types, such as
 * "locality" or "postal_code".
 */
public final class AddressComponent {
  private final String name;
  private final List<String> types;

  public AddressComponent(String name, List<String> types) {
    this.name = name;
    this.types = types;
  }

  public String getName() {
    return name;
  }

  public List<String> getTypes() {
    return types;
  }
}
