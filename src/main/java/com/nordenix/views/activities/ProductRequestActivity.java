/*
 * Collects a product request form and sends it with the store id and token. onCreate binds the
 * views, wires the photo, metric and submit taps, and loads the metric list that the metric picker
 * reads. A cropped photo from onActivityResult is kept as imageUri and previewed. Submitting
 * checks that the name is filled, then chains the photo upload, or an empty map when there is no
 * photo, into the request built by createProductRequest. Success shows an alert that finishes the
 * screen; failure re-enables the button and reports the error on the name field or through the
 * general handler.
 */
package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenix.R;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.manager.CloudinaryManager;
import com.nordenix.models.MetricData;
import com.nordenix.models.ProductRequestData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.utils.imagepicker.DefaultCallback;
import com.nordenix.utils.imagepicker.ImagePicker;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.requests.InventoryRequest;
import com.nordenix.webservices.responses.ErrorResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for a product the catalogue lacks: its name (required), brand, description, size (amount
 * and metric) and an optional photo, which is uploaded first and sent as the request's image.
 */
public class ProductRequestActivity extends BaseActivity {

    ImageView imageProduct;
    NordenixTextInputLayout layoutInputName;
    EditText inputName;
    EditText inputBrand;
    EditText inputDescription;
    EditText inputUnitMetric;
    TextView txtMetric;
    Button buttonSubmit;
    ProgressBar progressSubmit;

    /**
     * Null until a crop succeeds; decides whether submitting uploads a photo.
     */
    private Uri imageUri;
    /**
     * Filled by getMetrics and read by the metric picker; empty until the load returns, or if it
     * fails.
     */
    private final List<MetricData> metrics = new ArrayList<>();
    /**
     * Null until a metric is picked, and then sent as a null metric id.
     */
    private MetricData selectedMetric;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ProductRequestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_request);

        imageProduct = findViewById(R.id.image_product_request);
        layoutInputName = findViewById(R.id.layout_input_product_request_name);
        inputName = findViewById(R.id.input_product_request_name);
        inputBrand = findViewById(R.id.input_product_request_brand);
        inputDescription = findViewById(R.id.input_product_request_description);
        inputUnitMetric = findViewById(R.id.input_product_request_unit_metric);
        txtMetric = findViewById(R.id.txt_product_request_metric);
        buttonSubmit = findViewById(R.id.button_submit_product_request);
        progressSubmit = findViewById(R.id.progress_submit_product_request);

        displayUpButton();
        setToolbarTitle(R.string.activity_product_request_title);

        imageProduct.setOnClickListener(v -> ImagePicker.showImagePicker(this));
        txtMetric.setOnClickListener(v -> onMetricClick());
        buttonSubmit.setOnClickListener(v -> onSubmitClick());

        getMetrics();
    }

    private void getMetrics() {
        addDisposable(new InventoryRequest().getMetrics(getToken())
                .compose(applySchedulers())
                .subscribe(metrics -> {
                    // Replaced rather than appended, so a repeated load does not duplicate
                    // entries.
                    this.metrics.clear();
                    this.metrics.addAll(metrics);
                }, throwable -> dispatchOnFailure(throwable, false)));
    }

    private void onMetricClick() {
        // Before the metrics load, or after a failed load, the tap does nothing.
        if (isEmpty(metrics)) return;

        // Names keep the metrics' order, so the picked position indexes the same list: position 2
        // selects metrics.get(2).
        String[] names = new String[metrics.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = metrics.get(i).getName();
        }
        showOptionsDialog(names, (position, text) -> {
            selectedMetric = metrics.get(position);
            txtMetric.setText(text);
        });
    }

    private void onSubmitClick() {
        // Logged on every tap, including one that the empty-name check then stops.
        logAmplitudeEvents("SaranProduk_Kirim");
        if (ViewUtils.isEmpty(inputName)) {
            setErrorOnInputLayout(layoutInputName, getStringRes(R.string.error_product_request_name));
            return;
        }
        // Clears an earlier name error once the name is filled.
        setErrorOnInputLayout(layoutInputName, null);

        VISIBLE(progressSubmit);
        // The button stays disabled while the request runs and is enabled again only on failure.
        DISABLE(buttonSubmit);

        // A photo that fails to upload is left out, so the request still goes through
        Observable<Map> upload = imageUri == null ? Observable.just(new HashMap())
                : CloudinaryManager.uploadImageObservable(imageUri, CloudinaryManager.STORE_PRODUCT_REQUEST)
                .onErrorReturn(throwable -> new HashMap());
        addDisposable(upload
                .flatMap(this::createProductRequest)
                .subscribe(this::dispatchOnSuccess, this::dispatchOnSubmitFailure));
    }

    private Observable<ProductRequestData> createProductRequest(Map uploadResult) {
        // Form fields are read when the upload finishes, not when submit was tapped.
        String unitMetric = ViewUtils.text(inputUnitMetric);

        // No picked metric is sent as a null id, and an empty amount as null rather than an empty
        // string.
        return new AccountsRequest.NewProductSuggestionRequest()
                .withName(ViewUtils.text(inputName))
                .withBrand(ViewUtils.text(inputBrand))
                .withDescription(ViewUtils.text(inputDescription))
                .withMetric(selectedMetric != null ? selectedMetric.getId() : null)
                .withUnitMetric(isEmpty(unitMetric) ? null : unitMetric)
                .withImage(CloudinaryManager.getImageURL(uploadResult))
                .createProductRequest(getToken(), getStore().getId())
                .compose(applySchedulers());
    }

    private void dispatchOnSuccess(ProductRequestData productRequest) {
        GONE(progressSubmit);
        // The submit button stays disabled behind the alert; its positive action finishes the
        // screen.
        showAlertDialog(R.string.activity_product_request_message_success, new DialogUtils().new OnAlertDismissListener() {
            @Override
            public void onPositive() {
                finish();
            }
        });
    }

    private void dispatchOnSubmitFailure(Throwable throwable) {
        GONE(progressSubmit);
        ENABLE(buttonSubmit);

        // A server error on the name is shown on the name field; any other failure goes to the
        // general handler.
        ErrorResponse errorResponse = new ErrorResponse(WebClient.getInstance(this).parseError(throwable));
        if (errorResponse.onName()) {
            setErrorOnInputLayout(layoutInputName, errorResponse.errorName());
        } else {
            dispatchOnFailure(throwable, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes through ImagePicker.openCropper; the callback below handles the
        // cropped image it reports.
        ImagePicker.openCropper(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImageCropped(Intent data, Uri imageUri, String imageName) {
                // A missing intent or image shows an alert and keeps any earlier photo.
                if (data == null || imageUri == null) {
                    showAlertDialog(R.string.alert_invalid_image);
                    return;
                }

                // Replaces any earlier photo, so only the latest crop is uploaded.
                ProductRequestActivity.this.imageUri = imageUri;
                GlideApp.with(ProductRequestActivity.this)
                        .load(imageUri)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.placeholder_product)
                        .into(imageProduct);
            }
        });
    }
}
