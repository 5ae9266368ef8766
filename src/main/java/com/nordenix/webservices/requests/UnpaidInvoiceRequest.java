/*
 * Stores a store id through withStoreId and sends it with the access token to the invoice client
 * to list unpaid invoices; without withStoreId, a null store id is passed.
 */
package com.nordenix.webservices.requests;

import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.UnpaidInvoiceResponse;

import io.reactivex.Observable;

public class UnpaidInvoiceRequest {
    public static class UnpaidInvoice{
        private String storeId;

        private String getStoreId() {
            return storeId;
        }

        public Observable<UnpaidInvoiceResponse.UnpaidInvoiceList> getUnpaidInvoices (String accessToken){
            return WebClient.getInvoiceClient().getUnpaidInvoice(accessToken, getStoreId());
        }

        public UnpaidInvoice withStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }
    }

}
