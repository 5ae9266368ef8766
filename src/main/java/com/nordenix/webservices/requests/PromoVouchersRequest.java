/*
 * Forwards voucher lookups to the vouchers client without keeping any state: one call fetches a
 * voucher by its promo code, the other lists vouchers for a store.
 */
package com.nordenix.webservices.requests;

import com.nordenix.models.VoucherData;
import com.nordenix.webservices.WebClient;

import io.reactivex.Observable;

import java.util.List;

public class PromoVouchersRequest {
    public Observable<VoucherData> getVoucherDetails(String token, String promoCode){
        return WebClient.getVouchersClient().getVouhcerDetails(token, promoCode);
    }

    public Observable<List<VoucherData>> getVouchers(String token, String storeId){
        return WebClient.getVouchersClient().getVouchers(token, storeId);
    }
}
