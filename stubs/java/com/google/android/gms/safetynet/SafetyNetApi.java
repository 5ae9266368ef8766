package com.google.android.gms.safetynet;

/**
 * Stand-in for the SafetyNet API types of play-services-safetynet (see SafetyNet): the reCAPTCHA
 * answer the app reads.
 */
public interface SafetyNetApi {

  class RecaptchaTokenResponse {
    private final String tokenResult;

    public RecaptchaTokenResponse(String tokenResult) {
      this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
      return tokenResult;
    }
  }
}
