package com.nordenix.utils.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Lets the user pick an image from the device and hands it back through {@link Callbacks}. No
 * cropping is done: the picked image is passed on as the "cropped" result.
 */
public class ImagePicker {

    /**
     * Shared by showImagePicker and openCropper. Another request of the same activity using this
     * code would have its result taken as a pick.
     */
    private static final int REQUEST_PICK_IMAGE = 7460;

    private ImagePicker() {
    }

    /**
     * Opens the system picker for images; the result comes back to the activity's
     * onActivityResult, which hands it to {@link #openCropper}.
     */
    public static void showImagePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Handles an activity result: results of other requests are ignored. A picked image is passed
     * to onImageCropped with its Uri (data or Uri are null when the picker returned none); a
     * cancelled pick goes to onCanceled.
     */
    public static void openCropper(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callback) {
        // Lets every onActivityResult pass its results through; only this picker's request is
        // handled.
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data != null ? data.getData() : null;
            // For a content Uri, getPath returns the Uri's path, not a file on disk.
            callback.onImageCropped(data, uri, uri != null ? uri.getPath() : null);
        } else {
            // Any result other than RESULT_OK is reported as a cancel, always with type 0.
            callback.onCanceled(ImageSource.GALLERY, 0);
        }
    }

    public enum ImageSource {
        GALLERY
    }

    public interface Callbacks {
        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onImagePickerError(Exception e, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);

        void onImageCropped(Intent data, Uri resultUri, String imagePath);
    }
}
