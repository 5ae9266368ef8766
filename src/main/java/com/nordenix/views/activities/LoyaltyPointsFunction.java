package com.nordenix.views.activities;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless shared mapper: passes the delivery address list to processList and returns the same list.
 */
public final class LoyaltyPointsFunction implements Function {
  public static final LoyaltyPointsFunction INSTANCE = new LoyaltyPointsFunction();

  private LoyaltyPointsFunction() {
  }

  @Override
  public final Object apply(Object obj) {
    List deliveryAddresses = (List)obj;
    // Works on the list in place; the same reference is returned.
    LoyaltyPointRedemptionFormActivity.processList(deliveryAddresses);
    return deliveryAddresses;
  }
}
