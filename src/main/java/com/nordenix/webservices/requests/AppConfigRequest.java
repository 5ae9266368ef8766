/*
 * Wraps two app-configuration calls on the app-config client. One is an update check built from a
 * token and version code fixed at construction. The other is a home-config fetch that takes its
 * token and waiver on each call.
 */
package com.nordenix.webservices.requests;

import com.google.gson.annotations.SerializedName;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.AppConfigResponse;

import io.reactivex.Observable;

import java.io.Serializable;

public class AppConfigRequest implements Serializable {
    public static class UpdateAppRequest {
        private String token;
        @SerializedName("versoin")
        private long versionCode;

        /**
         * There are no setters, so a different token or version code needs a new request.
         */
        public UpdateAppRequest(String token, long versionCode) {
            this.versionCode = versionCode;
            this.token = token;
        }

        public Observable<AppConfigResponse.UpdateAppResponse> checkIfAppRequiresUpdate() {
            // The client receives the token and the version code as separate values, not this
            // object.
            return WebClient.getAppConfigClient().checkIfAppRequiresUpdate(getToken(), getVersionCode());
        }

        public long getVersionCode() {
            return versionCode;
        }

        public String getToken() {
            return token;
        }
    }

    public static class HomeConfigRequest {
        public Observable<AppConfigResponse.HomeConfigResponse> getHomeConfigs(String token, String waiver) {
            return WebClient.getAppConfigClient().getHomeConfigs(token, waiver);
        }

        public HomeConfigRequest() {

        }
    }
}
