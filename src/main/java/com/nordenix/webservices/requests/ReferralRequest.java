package com.nordenix.webservices.requests;

import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.ReferralResponse;

import i.b.n_2;

/**
 * Stateless; the store id is passed straight through.
 */
public class ReferralRequest {

    public n_2<ReferralResponse.ReferralCode> getReferralCode(String token, String store){
        return WebClient.getReferralClient().getReferralCode(token, store);
    }

}
