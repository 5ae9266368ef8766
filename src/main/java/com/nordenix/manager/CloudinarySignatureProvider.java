/*
 * Supplies Cloudinary upload signatures by asking the app's accounts service to sign the requested
 * upload preset with the stored user token. provideSignature reads the preset from the upload
 * options, requests a signature, and copies the returned signature, key and timestamp into a
 * Cloudinary Signature.
 */
package com.nordenix.manager;

import android.content.Context;

import com.cloudinary.android.signed.Signature;
import com.cloudinary.android.signed.SignatureProvider;
import com.nordenix.preferences.AppPreference;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.AccountsResponse;

import java.io.IOException;
import java.util.Map;

public class CloudinarySignatureProvider implements SignatureProvider {

    private Context context;

    public CloudinarySignatureProvider(Context context) {
        this.context = context;
    }

    private AccountsResponse.ImageSignResponse getSignatureResponse(String preset) {
        try {
            AccountsResponse.ImageSignResponse body = new AccountsRequest.ImageSignRequest()
                    .withUploadPreset(preset)
                    .sign(AppPreference.getToken(context)).execute().body();
            if (body != null) {
                return body;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException or an error status (null body) it returns an empty response, so the
        // signature fields may be null.
        return new AccountsResponse.ImageSignResponse();
    }

    @Override
    public Signature provideSignature(Map options) {
        // The options must contain upload_preset, as CloudinaryManager sets on each request;
        // without it, toString() throws a NullPointerException.
        AccountsResponse.ImageSignResponse response = getSignatureResponse(options.get("upload_preset").toString());
        return new Signature(response.getSignature(), response.getKey(), response.getTimestamp());
    }

    @Override
    public String getName() {
        return "CloudinarySignatureProvider";
    }
}
