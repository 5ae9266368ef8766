package com.nordenix.manager;

import android.net.Uri;

import com.cloudinary.android.i_2;
import com.nordenix.utils.LogUtils;

import f.b.b;

import i.b.a0.c.a;
import i.b.n_2;

import java.io.File;
import java.util.Map;

/**
 * Helpers for uploading images to Cloudinary. The preset constants name the upload presets that
 * callers pass in.
 */
public class CloudinaryManager {

    public static final String STORE_LOCATION_IMAGE = "android_store_location_image";
    public static final String USER_PROFILE_IMAGE = "android_user_profile_image";
    public static final String STORE_PROFILE_IMAGE = "android_store_profile_image";
    public static final String STORE_PRODUCT_REQUEST = "android_store_product_request";

    private static final String TAG = "CloudinaryManager";
    /**
     * Created lazily on first use. The null check is not synchronised.
     */
    private static b cloudinary;

    private static b getCloudinary() {
        if (cloudinary == null)
            cloudinary = new b();
        return cloudinary;
    }

    /**
     * Returns null when the map is null or "url" is not a String, because those exceptions are
     * swallowed.
     */
    public static String getImageURL(Map resultData) {
        try {
            return (String) resultData.get("url");
        } catch (Exception ignored) {
            /*
            no-op
            class cast or null pointer exception
             */
        }
        return null;
    }

    private static File uriToFile(Uri uri) {
        return new File(uri.getPath());
    }

    // Uploads the image with the given preset and emits Cloudinary's result map
    public static n_2<Map> uploadImageObservable(Uri uri, String preset) {
        // Sets the preset in the shared global options as well as on the request. A later call
        // overwrites it for every request.
        i_2.e().a().a.a().put("upload_preset", preset);
        // The upload only starts when the observable is subscribed, and it starts again for each
        // subscriber.
        return n_2.<Map>a(emitter -> {
            com.cloudinary.android.o_2 uploadRequest = i_2.e().a(uri);
            uploadRequest.a("upload_preset", preset);
            // Nothing is emitted after disposal, but the upload itself keeps running.
            uploadRequest.a(new com.cloudinary.android.q.b() {
                @Override
                public void onStart(String requestId) {
                    LogUtils.log("onStart() called with: requestId = [" +
                            requestId + "]");
                }

                @Override
                public void onProgress(String requestId, long bytes, long totalBytes) {
                    LogUtils.log("onProgress() called with: requestId = [" +
                            requestId + "], bytes = [" + bytes + "], totalBytes = [" + totalBytes + "]");
                }

                @Override
                public void onSuccess(String requestId, Map resultData) {
                    // Emits exactly one result map and then completes.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(resultData);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onError(String requestId, com.cloudinary.android.q.a error) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception(error.a()));
                    }
                    LogUtils.log("onError() called with: requestId = [" +
                            requestId + "], error = [" + error + "]");
                }

                @Override
                public void onReschedule(String requestId, com.cloudinary.android.q.a error) {
                }
            });
            // Dispatches the upload immediately instead of waiting on a scheduling policy.
            uploadRequest.a(com.cloudinary.android.r.b.e());
            uploadRequest.a();
        })
                .b(i.b.h0.b.b())
                .a(a.a());
    }

}
