package com.nordenix.webservices.requests;

import com.nordenix.models.VoucherData;
import com.nordenix.webservices.WebClient;

import i.b.n_2;

import java.util.List;

/**
 * Stateless; every value comes from the arguments.
 */
public class PromoVouchersRequest {
    public n_2<VoucherData> getVoucherDetails(String token, String promoCode){
        return WebClient.getVouchersClient().getVouhcerDetails(token, promoCode);
    }

    public n_2<List<VoucherData>> getVouchers(String token, String storeId){
        return WebClient.getVouchersClient().getVouchers(token, storeId);
    }
}
