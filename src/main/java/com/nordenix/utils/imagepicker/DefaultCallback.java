/*
 * Gives empty bodies to four ImagePicker.Callbacks methods, so a subclass overrides only the
 * events it cares about and ignores the rest; as an abstract class it is meant to be extended, not
 * created directly.
 */
package com.nordenix.utils.imagepicker;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.List;

public abstract class DefaultCallback implements ImagePicker.Callbacks {
    @Override
    public void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource source, int type) {

    }

    @Override
    public void onImagePickerError(Exception e, ImagePicker.ImageSource source, int type) {

    }

    @Override
    public void onCanceled(ImagePicker.ImageSource source, int type) {

    }

    @Override
    public void onImageCropped(Intent data, Uri resultUri, String imagePath) {

    }
}
