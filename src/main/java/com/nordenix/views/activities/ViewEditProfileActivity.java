/*
 * Profile screen that shows the signed-in user read-only and can switch to an edit mode for the
 * names and the picture. onCreate loads the stored user and fills the views through initViews. The
 * edit icon calls initEditMode, the floating button picks and crops an image that is kept in
 * imageUri, and save uploads that image and then sends the updated user. userData is the shared
 * state: it takes the edited values before the request and is replaced by the server's copy on
 * success.
 */
package com.nordenix.views.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.customs.textwatcher.CountryCodeWatcher;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.manager.CloudinaryManager;
import com.nordenix.models.UserData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.utils.imagepicker.DefaultCallback;
import com.nordenix.utils.imagepicker.ImagePicker;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.ErrorResponse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewEditProfileActivity extends BaseActivity {
    ImageView imageEditProfile;
    ImageView imageUser;
    FloatingActionButton fabButton;
    EditText inputFirstName;
    NordenixTextInputLayout layoutInputFirstName;
    EditText inputLastName;
    NordenixTextInputLayout layoutInputLastName;
    EditText inputTelephone;
    NordenixTextInputLayout layoutInputTelephone;
    Button buttonSave;
    ProgressBar progressSave;

    private UserData userData;
    private Uri imageUri;

    /**
     * Opens the picker only when storage read access is held. Otherwise a dialog explains the
     * need, and its positive button requests the permission, whose answer arrives in
     * onRequestPermissionsResult.
     */
    private void chooseImage() {
        if (hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ImagePicker.showImagePicker(this);
        } else {
            showPermissionRequestDialog(R.string.alert_permission_storage_permission_required, new DialogUtils().new OnAlertDismissListener() {
                @Override
                public void onPositive() {
                    ViewEditProfileActivity.this.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            });
        }
    }

    /**
     * Stores the server's user both here and app-wide, then rebuilds the read-only view so the
     * fields show the saved values.
     */
    private void dispatchOnSuccess(UserData userData) {
        this.userData = userData;
        NordenixApp.getInstance().setUser(userData);
        initViews();
    }

    /**
     * Only non-field errors reach the user, as a single alert; field-keyed messages are not shown.
     */
    private void displayErrors(Map<String, ArrayList<String>> errorMessage) {
        ErrorResponse error = new ErrorResponse(errorMessage);
        if (error.onNonFields()) {
            showAlertDialog(error.errorNonField());
        }
    }

    /**
     * Save is allowed only when neither name field is empty by ViewUtils.isEmpty. For example,
     * first name "Ana" with an empty last name leaves it disabled; the telephone is not checked.
     */
    private boolean enableSaveButton() {
        return !ViewUtils.isEmpty(inputFirstName) && !ViewUtils.isEmpty(inputLastName);
    }

    private void init() {
        userData = getUser_2();
        setToolbarTitle(R.string.activity_view_profile_title);
        displayUpButton();
        showToolbarWithSearchCollapsed();
    }

    private void initEditMode() {
        GONE(imageEditProfile);
        VISIBLE(fabButton);
        ENABLE(inputFirstName, inputLastName);
        VISIBLE(buttonSave);
        hintTitleCase(layoutInputFirstName, layoutInputLastName, layoutInputTelephone);
    }

    private void initViews() {
        VISIBLE(imageEditProfile);
        // The telephone stays disabled in edit mode too, because initEditMode enables only the two
        // name fields.
        DISABLE(new View[]{inputFirstName, inputLastName, inputTelephone});
        GONE(buttonSave, progressSave);
        INVISIBLE(fabButton);
        hintAllCaps(layoutInputFirstName, layoutInputLastName, layoutInputTelephone);
        inputTelephone.addTextChangedListener(new CountryCodeWatcher(inputTelephone));

        GlideApp.with(this)
                .load(userData.getImage())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.placeholder_profile)
                .into(imageUser);

        // setText fires the name fields' text watchers, so the save button's enabled state is
        // recomputed from the loaded names.
        inputTelephone.setText(userData.getPhone());
        inputFirstName.setText(userData.getFirstName());
        inputLastName.setText(userData.getLastName());
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ViewEditProfileActivity.class));
    }

    /**
     * Shows the cropped image at once and keeps its Uri for the next save; nothing is uploaded
     * until then.
     */
    private void updateImage(Uri uri) {
        this.imageUri = uri;

        GlideApp.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.placeholder_profile)
                .into(imageUser);
    }

    /**
     * Hides save behind a spinner, uploads imageUri and then sends the user update; the chain is
     * added to the activity's disposables.
     */
    private void updateUser() {
        GONE(buttonSave);
        VISIBLE(progressSave);

        ViewEditProfileActivity activity = this;

        // An upload error becomes an empty map, so the profile update still runs with whatever URL
        // getImageURL derives from that map.
        addDisposable(CloudinaryManager.uploadImageObservable(imageUri, "android_user_profile_image")
                .onErrorReturn(e -> new HashMap<>())
                .flatMap((Function<Map, ObservableSource<UserData>>) map -> updateUserRequest(CloudinaryManager.getImageURL(map)))
                .subscribe(data -> activity.dispatchOnSuccess(data), this::dispatchOnFailure));
    }

    /**
     * Writes the edited names and the image URL into userData before the request, so this object
     * holds them even if the call fails.
     */
    private Observable<UserData> updateUserRequest(String imageUrl) {
        userData.setFirstName(inputFirstName.getText().toString());
        userData.setLastName(inputLastName.getText().toString());
        userData.setImage(imageUrl);

        return new AccountsRequest
                .UpdateUser()
                .update(getToken(), userData)
                .compose(applySchedulers());
    }

    /**
     * Restores the save button and reports the failure: parsed server errors go to displayErrors,
     * and anything else, including an empty parse result, shows a server-not-responding alert.
     */
    public void dispatchOnFailure(Throwable throwable) {
        VISIBLE(buttonSave);
        GONE(progressSave);

        Map<String, ArrayList<String>> error = WebClient.getInstance(this).parseError(throwable);

        if (!isEmpty(error)) {
            displayErrors(error);
        } else {
            showAlertDialog(R.string.alert_server_not_responding);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result to the image picker's cropper. A crop with no intent or no Uri is
        // reported as an invalid image and leaves imageUri unchanged.
        ImagePicker.openCropper(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImageCropped(Intent intent, Uri uri, String error) {
                if (intent == null || uri == null)
                    showAlertDialog(R.string.alert_invalid_image);
                else
                    updateImage(uri);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_edit_profile);
        // init must run first so that userData is loaded before initViews reads it.
        init();
        initViews();
    }

    public void onEditProfileClick() {
        logAmplitudeEvents("ProfilDiri_ubah");
        initEditMode();
    }

    public void onFabClick() {
        chooseImage();
    }

    /**
     * Typing clears any error shown on the field, then re-evaluates whether save is allowed.
     */
    public void onFirstNameTextChange(CharSequence text, int start, int before, int count) {
        if (layoutInputFirstName.getError() != null)
            setErrorOnInputLayout(layoutInputFirstName, null);

        buttonSave.setEnabled(enableSaveButton());
    }

    public void onLastNameTextChange(CharSequence text, int start, int before, int count) {
        if (layoutInputLastName.getError() != null)
            setErrorOnInputLayout(layoutInputLastName, null);

        buttonSave.setEnabled(enableSaveButton());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Retries the picker only for request code 100 with the first permission granted; a denial
        // does nothing.
        if (requestCode == 100 &&
                (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))
            chooseImage();
    }

    public void onSaveClick() {
        logAmplitudeEvents("ProfilDiri_ubah_Simpan");
        updateUser();
    }

    public void onSignOutClicked() {
        logAmplitudeEvents("Akun_keluar");
        showLogoutDialog();
    }
}
