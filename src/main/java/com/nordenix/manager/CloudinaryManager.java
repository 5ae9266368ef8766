/*
 * Uploads images to Cloudinary as an RxJava Observable and reads the URL from the result.
 * uploadImageObservable starts one upload through the shared MediaManager with a caller-given
 * upload preset and emits Cloudinary's result map. getImageURL then pulls the url entry out of
 * that map.
 */
package com.nordenix.manager;

import android.net.Uri;

import com.cloudinary.android.MediaManager;
import com.nordenix.utils.LogUtils;

import com.cloudinary.Cloudinary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public class CloudinaryManager {

    public static final String STORE_LOCATION_IMAGE = "android_store_location_image";
    public static final String USER_PROFILE_IMAGE = "android_user_profile_image";
    public static final String STORE_PROFILE_IMAGE = "android_store_profile_image";
    public static final String STORE_PRODUCT_REQUEST = "android_store_product_request";

    private static final String TAG = "CloudinaryManager";
    private static Cloudinary cloudinary;

    private static Cloudinary getCloudinary() {
        if (cloudinary == null)
            cloudinary = new Cloudinary();
        return cloudinary;
    }

    /**
     * Any lookup or cast failure is caught, so a null map, a missing url key or a non-string value
     * all yield null.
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
    public static Observable<Map> uploadImageObservable(Uri uri, String preset) {
        // Runs at call time, even if nothing ever subscribes, and writes the preset into the
        // shared client's configuration map. The request below is also given the preset directly.
        MediaManager.get().getCloudinary().config.asMap().put("upload_preset", preset);
        // Each subscription starts its own upload. subscribeOn(io) builds and dispatches it on an
        // IO thread, and observeOn delivers results on the main thread.
        return Observable.<Map>create(emitter -> {
            com.cloudinary.android.UploadRequest uploadRequest = MediaManager.get().upload(uri);
            uploadRequest.option("upload_preset", preset);
            uploadRequest.callback(new com.cloudinary.android.callback.UploadCallback() {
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
                    // Success emits one map and then completes; the disposal check drops results
                    // that arrive after the subscriber has gone.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(resultData);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onError(String requestId, com.cloudinary.android.callback.ErrorInfo error) {
                    if (!emitter.isDisposed()) {
                        // Only the ErrorInfo description reaches the subscriber; the full error is
                        // logged below even when the emitter is disposed.
                        emitter.onError(new Exception(error.getDescription()));
                    }
                    LogUtils.log("onError() called with: requestId = [" +
                            requestId + "], error = [" + error + "]");
                }

                @Override
                public void onReschedule(String requestId, com.cloudinary.android.callback.ErrorInfo error) {
                }
            });
            uploadRequest.constrain(com.cloudinary.android.policy.TimeWindow.immediate());
            uploadRequest.dispatch();
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
