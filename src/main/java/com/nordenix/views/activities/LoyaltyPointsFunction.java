package com.nordenix.views.activities;

import i.b.d0.f_2;

import java.util.List;

/**
 * Stateless shared mapper: passes the loyalty-point list to processList and returns the same list.
 */
public final class LoyaltyPointsFunction implements f_2 {
  public static final LoyaltyPointsFunction INSTANCE = new LoyaltyPointsFunction();

  private LoyaltyPointsFunction() {
  }

  @Override
  public final Object apply(Object obj) {
    List loyaltyPoints = (List)obj;
    // Works on the list in place; the same reference is returned.
    LoyaltyPointRedemptionFormActivity.processList(loyaltyPoints);
    return loyaltyPoints;
  }
}
