package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the SafetyNet client of play-services-safetynet (see SafetyNet): every reCAPTCHA
 * check passes at once, with a token made from the site key.
 */
public class SafetyNetClient {

  public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
    return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse("local-recaptcha-token:" + siteKey));
  }
}
