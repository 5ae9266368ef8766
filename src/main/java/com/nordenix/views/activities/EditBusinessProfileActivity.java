/*
 * Lets the user edit the current store's name, email and image, and saves the changes to the
 * server. onCreate fills the form from the stored StoreData through initViews, then initSaveButton
 * ties the Save button's enabled state to both the name and email fields being non-empty. On save,
 * the email is checked, the chosen image is uploaded, and the store update request is sent with
 * the resulting image URL. A successful response replaces the app-wide store and refreshes the
 * form. A failure is mapped onto field errors or an alert. Image choice goes through a
 * storage-permission check, the image picker and a cropper, and the cropped Uri is kept for the
 * next save.
 */
package com.nordenix.views.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.customs.textwatcher.CountryCodeWatcher;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.manager.CloudinaryManager;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.module.GlideApp;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.utils.imagepicker.DefaultCallback;
import com.nordenix.utils.imagepicker.ImagePicker;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.ErrorResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditBusinessProfileActivity extends BaseActivity {

    /**
     * These view fields are package-private so the generated view binding can assign them
     * directly.
     */
    ImageView imageRestaurant;
    NordenixTextInputLayout layoutInputBusinessName;
    EditText inputBusinessName;
    NordenixTextInputLayout layoutInputTelephone;
    EditText inputTelephone;
    NordenixTextInputLayout layoutInputEmail;
    EditText inputEmail;
    Button buttonSave;
    ProgressBar progressSave;
    /**
     * Set only after a successful crop; it stays null until the user picks an image.
     */
    private Uri imageUri;
    private StoreData storeData;
    /**
     * Hides the Save button while a request runs and shows it again when the request ends.
     */
    private RevealAnimation saveButtonAnimation;

    /**
     * Text-change streams for the two required fields, combined in combineLatestEvents.
     */
    private Flowable<CharSequence> nameChangeObservable;
    private Flowable<CharSequence> emailChangeObservable;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EditBusinessProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_buiness_profile);

        // initViews fills the fields before initSaveButton subscribes, so the first combined value
        // already reflects the prefilled name and email.
        init();
        initViews();
        initSaveButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        displayUpButton();
        showToolbarWithSearchCollapsed();
        setToolbarTitle(R.string.activity_edit_business_profile_title);

        DISABLE(inputTelephone);
    }

    private void initSaveButton() {
        // The button starts disabled and stays that way until both streams have emitted a value.
        buttonSave.setEnabled(Boolean.FALSE);

        // bindings for name Input
        nameChangeObservable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(inputBusinessName).toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        // bindings for email Input
        emailChangeObservable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(inputEmail).toFlowable(io.reactivex.BackpressureStrategy.LATEST);

        combineLatestEvents();
    }

    /**
     * combineLatest emits nothing until each stream has produced a value. After that, every edit
     * to either field recomputes the flag. For example, name "Toko" with an empty email gives
     * false, so Save stays disabled. Once an email is typed, the flag becomes true.
     */
    private void combineLatestEvents() {
        io.reactivex.subscribers.DisposableSubscriber<Boolean> observer = new io.reactivex.subscribers.DisposableSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                buttonSave.setEnabled(value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };

        Flowable.combineLatest(nameChangeObservable, emailChangeObservable, (name, email) -> !isEmpty(name) && !isEmpty
                (email)).subscribe(observer);

        // Registering the subscriber lets the base activity dispose of it with its other
        // subscriptions.
        addDisposable(observer);
    }

    private void initViews() {
        // The form is always refilled from getStore(), which is also what happens when this method
        // runs again after a successful save.
        storeData = getStore();
        saveButtonAnimation = RevealAnimation.createWith(buttonSave);

        // CountryCodeWatcher is attached before setText, so it also sees the prefilled phone
        // number.
        inputTelephone.addTextChangedListener(new CountryCodeWatcher(inputTelephone));
        DISABLE(inputTelephone);

        GlideApp.with(this)
                .load(storeData.getImage())
                .placeholder(R.drawable.placeholder_store)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageRestaurant);

        inputBusinessName.setText(storeData.getName());
        inputTelephone.setText(storeData.getPhone());
        inputEmail.setText(storeData.getEmail());

        SectorData sectorData = AppPreference.getSector(this);
        if (sectorData != null) {
            sectorData.getType();
        }
    }

    /**
     * Called from the binding's TextWatcher on each edit, so a server or validation error on the
     * email disappears as soon as the user types.
     */
    public void onEmailChanged(CharSequence text, int start, int before, int count) {
        if (layoutInputEmail.getError() != null) {
            setErrorOnInputLayout(layoutInputEmail, null);
        }
    }

    public void onSaveClick() {
        logAmplitudeEvents("UbahProfilUsaha_Simpan");

        // Only the email is checked here; an empty name cannot reach this point, because Save is
        // disabled while either field is empty.
        if (!validate()) return;

        updateStore();
    }

    /**
     * Returns false and shows an inline error when ViewUtils rejects the email; it returns true in
     * every other case.
     */
    private boolean validate() {
        if (!ViewUtils.isEmail(inputEmail)) {
            setErrorOnInputLayout(layoutInputEmail, getStringRes(R.string.error_store_email));
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    private void updateStore() {
        // The progress bar replaces the hidden button until dispatchOnSuccess or dispatchOnFailure
        // restores it.
        VISIBLE(progressSave);
        saveButtonAnimation.hide();

        // A failed upload falls back to an empty result so the store is still updated
        addDisposable(CloudinaryManager.uploadImageObservable(imageUri, "android_store_profile_image")
                .onErrorReturn(response -> new HashMap())
                .flatMap(this::createStoreRequest)
                .subscribe(this::dispatchOnSuccess, this::dispatchOnFailure));
    }

    /**
     * Extracts the uploaded image URL from the upload response; when the upload failed, this map
     * is the empty fallback.
     */
    private Observable<StoreData> createStoreRequest(Map response) {
        String image = CloudinaryManager.getImageURL(response);

        return createStoreRequest(image);
    }

    /**
     * Sends the current text of the name and email fields, not the values loaded at start,
     * together with the image URL. The request is addressed by the loaded store's id.
     */
    private Observable<StoreData> createStoreRequest(String image) {
        AccountsRequest.StoreRequest storeRequest = new AccountsRequest
                .StoreRequest.Builder()
                .name(inputBusinessName.getText()
                        .toString())
                .email(inputEmail.getText()
                        .toString())
                .image(image)
                .build();

        return storeRequest.update(getToken(), storeData.getId())
                .compose(applySchedulers());
    }

    private void dispatchOnSuccess(StoreData storeData) {
        // The response replaces the local store copy before initViews reloads the form.
        this.storeData = storeData;

        // Save new data
        NordenixApp.getInstance()
                .setStore(storeData);

        GONE(progressSave);
        // The button is shown again, as it was hidden when the save started.
        saveButtonAnimation.show();

        initViews();
        showSnackBar(getStringRes(R.string.activity_edit_business_profile_message_success));
    }

    public void dispatchOnFailure(Throwable error) {
        GONE(progressSave);
        saveButtonAnimation.show();

        // parseError turns the failure into a map from field name to messages. An empty result
        // means nothing usable came back, so a generic "server not responding" alert is shown.
        Map<String, ArrayList<String>> errors = WebClient.getInstance(this)
                .parseError(error);

        if (!isEmpty(errors)) {
            displayErrors(errors);
        } else {
            showAlertDialog(R.string.alert_server_not_responding);
        }
    }

    /**
     * Field errors go to the matching input layouts. When the email has no error, the first
     * message, if there is one, is also shown as a dialog; this includes the case where only the
     * name was marked. Non-field errors go straight to a dialog, and anything else falls back to
     * the generic alert.
     */
    private void displayErrors(Map<String, ArrayList<String>> error) {
        ErrorResponse errorResponse = new ErrorResponse(error);

        if (errorResponse.onFields()) {
            if (errorResponse.onName()) {
                setErrorOnInputLayout(layoutInputBusinessName, errorResponse.errorName());
            }
            if (errorResponse.onEmail()) {
                setErrorOnInputLayout(layoutInputEmail, errorResponse.errorEmail());
            } else if (errorResponse.hasFirst()) {
                showAlertDialog(errorResponse.getFirst());
            }
        } else if (errorResponse.onNonFields()) {
            showAlertDialog(errorResponse.errorNonField());
        } else {
            showAlertDialog(R.string.alert_server_not_responding);
        }
    }

    public void onFabClick() {
        chooseImage();
    }

    private void chooseImage() {
        // With the permission granted, the picker opens at once. Otherwise a dialog asks first,
        // and only its positive button requests the permission.
        if (hasPermissions(READ_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
            ImagePicker.showImagePicker(this);
        } else {
            showPermissionRequestDialog(R.string.alert_permission_storage_permission_required,
                    new DialogUtils().new OnAlertDismissListener() {
                        @Override
                        public void onPositive() {
                            requestPermissions(READ_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When an Image is picked
        ImagePicker.openCropper(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImageCropped(Intent data, Uri imageUri, String imageName) {
                // A crop result without data or without a Uri is reported as an invalid image, and
                // the previous image is kept.
                if (data == null || imageUri == null) {
                    showAlertDialog(R.string.alert_invalid_image);
                    return;
                }

                updateImage(imageUri);
            }
        });
    }

    /**
     * Only the preview and the stored Uri change here; nothing is uploaded until the user taps
     * Save.
     */
    private void updateImage(Uri imageUri) {
        this.imageUri = imageUri;

        GlideApp.with(this)
                .load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.placeholder_store)
                .into(imageRestaurant);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // Only request code 100 is handled. When it is granted, chooseImage runs again, finds the
        // permission and opens the picker; a denial does nothing.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImage();
                }
                break;
        }
    }
}
