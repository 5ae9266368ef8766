package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

/**
 * Stand-in for the Places SDK autocomplete prediction (see Places).
 */
public final class AutocompletePrediction {
  private final String placeId;
  private final String primaryText;
  private final String secondaryText;

  public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
    this.placeId = placeId;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public String getPlaceId() {
    return placeId;
  }

  /** The style would mark the matched part of the text; the stand-in returns plain text. */
  public SpannableString getPrimaryText(@Nullable CharacterStyle matchStyle) {
    return new SpannableString(primaryText == null ? "" : primaryText);
  }

  /**
   * The match style is ignored here too; the SDK would mark the matched text with it.
   */
  public SpannableString getSecondaryText(@Nullable CharacterStyle matchStyle) {
    return new SpannableString(secondaryText == null ? "" : secondaryText);
  }
}
