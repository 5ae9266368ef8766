/*
 * Forwards a token and store id to the referral client to fetch the referral code, keeping no
 * state.
 */
package com.nordenix.webservices.requests;

import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.ReferralResponse;

import io.reactivex.Observable;

public class ReferralRequest {

    public Observable<ReferralResponse.ReferralCode> getReferralCode(String token, String store){
        return WebClient.getReferralClient().getReferralCode(token, store);
    }

}
