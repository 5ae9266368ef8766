/*
 * Lets the user choose a delivery address by moving a map, searching for a place or jumping to the
 * device's current location, and passes the chosen address on to a detail screen. onCreate reads
 * the flow flags and any address being edited, then wires the geocoding subject, the views, the
 * map and the location clients, and finally either forwards an existing address or asks for a
 * location fix. Each camera idle pushes the map centre into the subject, and reverse geocoding
 * fills the selected address, city, postal code and LatLng. A place chosen on the search screen is
 * fetched through the Places client and fills the same fields without geocoding. The shared flag
 * waitForCurrentLocation links the current-location button, the settings dialog, the search result
 * and onResume, which is where a pending fix is actually started.
 */
package com.nordenix.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.customs.VectorCompatTextView;
import com.nordenix.customs.tooltip.ToolTip;
import com.nordenix.customs.tooltip.ToolTipDialog;
import com.nordenix.customs.tooltip.ToolTipPrefs;
import com.nordenix.customs.widgets.VectorCompatEditText;
import com.nordenix.models.DeliveryAddressData;
import com.nordenix.mvvm.address.detail.AddEditAddressDetailActivity;
import com.nordenix.mvvm.address.search.SearchAddressActivity;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.requests.GeocodingRequest;
import com.nordenix.webservices.responses.GeocodingResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the map callbacks so that map readiness (onMapReady) and the end of every camera move
 * (onCameraIdle) are delivered to this activity.
 */
public class AddEditAddressActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    private static final String TAG = "AddEditAddressActivity";

    /**
     * Request code the static launchers use when the caller wants the chosen address back; the
     * caller then gets RESULT_OK with the address under KEY_DELIVERY_ADDRESS.
     */
    public static final int REQUEST_PICK_ADDRESS = 1;

    /**
     * Result code from the search screen meaning "use my location". Its value of 1 cannot collide
     * with RESULT_OK (-1) or RESULT_CANCELED (0).
     */
    public static final int RESULT_USE_CURRENT_LOCATION = 1;

    private static final int REQUEST_ADDRESS_DETAIL = 3;

    private static final int REQUEST_SEARCH_ADDRESS = 2;

    /**
     * Address component type matched in a fetched place to fill selectedCity.
     */
    private static final String KEY_COMPONENT_LOCALITY = "locality";

    /**
     * Address component type matched in a fetched place to fill selectedPostalCode.
     */
    private static final String KEY_COMPONENT_POSTAL_CODE = "postal_code";

    /**
     * Extra key used in both directions: the incoming address is wrapped with Parceler, and the
     * result forwarded from the detail screen is a plain Parcelable.
     */
    public static final String KEY_DELIVERY_ADDRESS = "key_delivery_address";

    /**
     * Starting camera target whenever no device location is known yet, so the map never opens on a
     * null position.
     */
    private static final LatLng JAKARTA_NATIONAL_MONUMENT_LAT_LNG = new LatLng(-6.1751364, 106.8251787);

    private static final int DEFAULT_ZOOM = 15;

    private static final String KEY_IS_SIGNUP_FLOW = "key_is_signup_flow";

    private static final String KEY_IS_ORDER_FLOW = "key_is_order_flow";

    LinearLayout layoutSelectedDeliveryAddress;

    ScrollView scrollViewAddress;

    /**
     * ToolTip
     */
    ImageView imageLocationMarker;

    Button btnAddressNext;

    TextView txtSelectedAddress;

    VectorCompatEditText inputAddressNote;

    ImageView imageLocationBack;

    VectorCompatTextView txtLocation;

    /**
     * One-shot switch checked in onCameraIdle. When false, only the next idle event skips
     * geocoding, and onCameraIdle sets it back to true after every idle.
     */
    private boolean isMovementCameraListenerEnabled = true;

    /**
     * Carries camera-centre positions to the debounced reverse-geocoding pipeline built in
     * initRxSubjects; onCameraIdle is its only producer.
     */
    private io.reactivex.subjects.PublishSubject<LatLng> publishLatLngForGeocoding = io.reactivex.subjects.PublishSubject.create();

    private LatLng cameraPositionLatLng;

    /**
     * Last device fix, or the fallback monument position. It is the camera target when no saved
     * address exists and is passed to the search screen.
     */
    private LatLng myLocationLatLng;

    /**
     * Stops the input-address tooltip from being scheduled twice in this instance; ToolTipPrefs
     * keeps the same state across launches.
     */
    private boolean isToolTipShown = false;

    /**
     * Non-cancelable sheet shown while a location fix or place fetch is running; validate keeps
     * the Next button disabled while it is visible.
     */
    private com.google.android.material.bottomsheet.BottomSheetDialog searchLocationDialog;

    /**
     * Address being edited, or null when a new one is being added; null also makes onCreate ask
     * for the current location.
     */
    private DeliveryAddressData deliveryAddressData;

    /**
     * selectedCity, selectedPostalCode and selectedLatLng are overwritten by each geocoding result
     * or fetched place and are sent to the detail screen on Next.
     */
    String selectedCity;

    String selectedPostalCode;

    LatLng selectedLatLng;

    private boolean isSignupFlow = false;

    private boolean isOrderFlow = false;

    private GoogleMap googleMap;

    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * Fastest interval is half the normal one: 10000 / 2 = 5000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Pending request for a location fix. It is set by the button, the search result, the
     * invalid-coordinate alert or onCreate, and it is consumed (reset to false) by every
     * refreshCurrentLocation call.
     */
    private boolean waitForCurrentLocation;

    private LocationRequest locationRequest;

    private LocationSettingsRequest locationSettingsRequest;

    private com.google.android.gms.location.FusedLocationProviderClient fusedLocationProviderClient;

    private SettingsClient settingsClient;

    /**
     * True while the invalid-coordinates alert is open, so geocoding results do not pop tooltips
     * over it.
     */
    private boolean isDialogShowing = false;

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final int REQUEST_CHECK_SETTINGS = 1;

    /**
     * init toolTip chooseOnMap
     */
    private void initChooseOnMapToolTip() {
        // A 100 ms delay on the main thread lets the marker view be laid out before its position
        // and bitmap are read; the disposable is tracked through addDisposable.
        addDisposable(
                io.reactivex.Completable.timer(100L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // The tooltip is anchored on the marker's screen position and draws a
                            // bitmap snapshot of that view as the highlighted element.
                            int[] locations = ViewUtils.getLocationOnScreen(imageLocationMarker);
                            ToolTipDialog.newInstance(buildToolTip(ViewUtils.getBitmapFromView(imageLocationMarker),
                                    getStringRes(R.string.tooltip_message_choose_on_map),
                                    locations, true, ToolTip.Gravity.Bottom, ToolTip.Gravity.CENTER))
                                    .show(getSupportFragmentManager(), "tool-tip");
                            // The shown flag is saved only after the dialog is shown, so an error
                            // in the timer leaves the tooltip eligible for later.
                            ToolTipPrefs.setShownOnChooseOnMap(this, true);
                        }, Throwable::printStackTrace));
    }

    /**
     * init toolTip input address
     */
    private void initInputMessageToolTip() {
        // Tooltips run in a fixed order: the input-address tooltip, then choose-on-map. On a first
        // launch both are pending, so the input one appears after 1 s and its dismissal opens
        // choose-on-map; if only choose-on-map is pending, it opens directly; once it is shown,
        // nothing more opens.
        if (ToolTipPrefs.isShownOnChooseOnMap(this) || isToolTipShown) {
            return;
        }

        if (ToolTipPrefs.isShownOnInputAddress(this)) {
            initChooseOnMapToolTip();
            return;
        }

        // Set before the 1 s timer starts so that another geocoding result arriving during the
        // wait cannot schedule a second tooltip.
        isToolTipShown = true;

        addDisposable(
                io.reactivex.Completable.timer(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            int[] locations = ViewUtils.getLocationOnScreen(layoutSelectedDeliveryAddress);

                            ToolTipDialog dialog = ToolTipDialog.newInstance(buildToolTip(ViewUtils.getBitmapFromView(layoutSelectedDeliveryAddress),
                                    getStringRes(R.string.tooltip_message_input_address),
                                    locations, true, ToolTip.Gravity.TOP, ToolTip.Gravity.CENTER));

                            // Dismissing the input-address tooltip chains straight into the
                            // choose-on-map tooltip.
                            dialog.setOnDismissListener(dialogInterface -> initChooseOnMapToolTip());

                            dialog.show(getSupportFragmentManager(), "tool-tip");

                            ToolTipPrefs.setShownOnInputAddress(this, true);
                        }, Throwable::printStackTrace));
    }

    /**
     * getMapAsync calls onMapReady once the map is available; until then googleMap stays null and
     * camera moves are ignored.
     */
    private void initMapFragment() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    private void initRxSubjects() {
        // Camera positions are debounced by 50 ms, so a burst of idle events sends only the last
        // position to geocoding. Each new position switches to a new request and drops the result
        // of the earlier one, so a late reply for an old position cannot overwrite a newer one.
        // A failed request shows the alert and ends only itself, so later camera moves still
        // update the address.
        publishLatLngForGeocoding
                .debounce(50L, TimeUnit.MILLISECONDS)
                .switchMap(latLng -> getGeocodingObservable(latLng)
                        .doOnError(e -> showAlertDialog(R.string.alert_google_map_server_not_responding))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(new Observer<GeocodingResponse>() {
                    @Override
                    public void onError(final Throwable e) {
                        showAlertDialog(R.string.alert_google_map_server_not_responding);
                    }

                    @Override
                    public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(final GeocodingResponse resp) {
                        // A response with no results leaves the previous address, coordinates and
                        // button state unchanged.
                        if (resp.hasResults()) {
                            // The stored LatLng comes from the geocoding response rather than from
                            // the camera centre that was sent.
                            selectedLatLng = resp.getLatLng();
                            selectedCity = resp.getLocality();
                            selectedPostalCode = resp.getPostalCode();

                            updateInputLineAddressView(resp.getFormattedAddress());

                            if (!isDialogShowing) {
                                initInputMessageToolTip();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initViews() {
        // Keeps a position set earlier in this instance and fills in the fallback only when none
        // exists.
        if (myLocationLatLng == null) {
            myLocationLatLng = JAKARTA_NATIONAL_MONUMENT_LAT_LNG;
        }

        // When the keyboard opens, the form is scrolled to its end. post defers the scroll until
        // after the layout change caused by the keyboard; the returned unregistrar is released in
        // onDestroy.
        unregisterVisibilityEvent = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(this, isOpen -> {
            if (isOpen) {
                scrollViewAddress.post(() -> scrollViewAddress.fullScroll(ScrollView.FOCUS_DOWN));
            }
        });

        // In the sign-up flow the back arrow is hidden, and onBackPressed also ignores back, so
        // the user cannot leave this step.
        if (isSignupFlow) {
            GONE(imageLocationBack);
        }

        // Starts disabled; updateSaveButton enables it only once validate passes.
        btnAddressNext.setEnabled(false);

        // The Done action applies only when the input type has no multi-line flag, so the raw type
        // is set to plain text.
        inputAddressNote.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputAddressNote.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Centres the map at DEFAULT_ZOOM. listenerEnabled decides whether the idle event after this
     * move triggers geocoding. The flag is stored even when latLng or the map is null, and then
     * stays until the next idle event.
     */
    private void moveCameraToLatLng(final LatLng latLng, final boolean animate,
                                    final boolean listenerEnabled) {
        isMovementCameraListenerEnabled = listenerEnabled;

        if (latLng != null && googleMap != null) {
            final com.google.android.gms.maps.CameraUpdate cameraUpdate =
                    com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM);
            if (animate) {
                googleMap.animateCamera(cameraUpdate);
            } else {
                googleMap.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * Builds the reverse-geocoding call for one position; applySchedulers sets the threads, so
     * onNext in initRxSubjects can update views.
     */
    private Observable<GeocodingResponse> getGeocodingObservable(final LatLng latLng) {
        return new GeocodingRequest()
                .withLatLng(latLng)
                .withKey(getStringRes(R.string.google_geocoding_key))
                .requestWithLatLng()
                .compose(applySchedulers());
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        // High accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Wraps the single high-accuracy request so settingsClient can check whether device settings
     * satisfy it; it must run after createLocationRequest.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    private LocationCallback locationCallback;

    /**
     * Takes a single fix: the first result's last location becomes myLocationLatLng, updates stop
     * at once, and the camera animates there with geocoding enabled so the address is filled for
     * that spot.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                myLocationLatLng = new LatLng(locationResult.getLastLocation().getLatitude(),
                        locationResult.getLastLocation().getLongitude());

                stopLocationUpdates();
                moveCameraToLatLng(myLocationLatLng, true, true);
                hideSearchingLocationDialog();
            }
        };
    }

    private boolean hasLocationPermissions() {
        return hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Prefills the address line and note when editing, then re-evaluates the Next button for both
     * new and edited addresses.
     */
    private void updateViews() {
        if (deliveryAddressData != null) {
            updateInputLineAddressView(deliveryAddressData.getLine1());
            inputAddressNote.setText(deliveryAddressData.getNotes());
        }
        updateSaveButton();
    }

    /**
     * Without an address there is nothing to check. An address with no coordinates shows an alert,
     * and both closing paths (button and dismiss) request a fresh location fix. An address with
     * coordinates goes straight to the detail screen.
     */
    private void checkAddressLatLng() {
        if (deliveryAddressData == null) {
            return;
        }
        LatLng latLng = deliveryAddressData.getLatLng();
        if (latLng == null) {
            isDialogShowing = true;
            showAlertDialog(getString(R.string.activity_add_edit_address_invalid_latlng_title),
                    getString(R.string.activity_add_edit_address_invalid_latlng_message),
                    getString(R.string.activity_add_edit_address_alert_label_dismiss), "",
                    new DialogUtils().new OnAlertDismissListener() {
                        @Override
                        public void onPositive() {
                            waitForCurrentLocation = true;
                            isDialogShowing = false;
                            refreshCurrentLocation();
                        }
                    }, dialog -> {
                        waitForCurrentLocation = true;
                        isDialogShowing = false;
                        refreshCurrentLocation();
                    });
        } else {
            // The first flag passed to the detail screen is true only outside the order and
            // sign-up flows.
            startActivityForResult(AddEditAddressDetailActivity.createIntent(getContext(),
                    !isOrderFlow && !isSignupFlow, deliveryAddressData), REQUEST_ADDRESS_DETAIL);
        }
    }

    /**
     * The pending flag is cleared whether or not a request starts. For example, with the flag set
     * but permission missing, the request is dropped until something sets the flag again.
     */
    private void refreshCurrentLocation() {
        if (hasLocationPermissions() && waitForCurrentLocation) {
            requestLocationUpdates();
        }
        waitForCurrentLocation = false;
    }

    /**
     * Device location settings are checked first, and updates start only when they already satisfy
     * locationRequest; otherwise the failure listener offers to fix them.
     */
    private void requestLocationUpdates() {
        Task task =
                settingsClient.checkLocationSettings(locationSettingsRequest);

        task.addOnSuccessListener(this, (com.google.android.gms.tasks.OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> {
            // The field is copied to a local before the null check, because the map may not be
            // ready when settings succeed.
            final GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }

            // The blocking sheet opens before updates start and stays open until the location
            // callback dismisses it on the first fix.
            showSearchingLocationDialog();
            startLocationUpdates();
        });

        task.addOnFailureListener(this, (OnFailureListener) e -> {
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                // Resolution required
                case 6: {
                    final ResolvableApiException exception = (ResolvableApiException) e;
                    try {
                        // Keeps the request pending across the settings dialog, so the onResume
                        // that follows it retries through refreshCurrentLocation once the settings
                        // are turned on.
                        waitForCurrentLocation = true;
                        // Show the dialog and check the result in onActivityResult().
                        exception.startResolutionForResult(AddEditAddressActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (final IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }

                    break;
                }

                // Settings change unavailable
                case 8502: {
                    final String errorMessage =
                            "Location settings are inadequate, and cannot be "
                                    +
                                    "fixed here. Fix in Settings.";
                    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

                    break;
                }

                default:
                    break;
            }
        });
    }

    private void startLocationUpdates() {
        // Looper.myLooper is the main looper here, because this runs from a settings listener
        // registered with the activity, so location callbacks arrive on the UI thread.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback,
                Looper.myLooper());
    }

    /**
     * The removal result is not inspected; the empty completion listener is bound to the
     * activity's lifecycle.
     */
    private void stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, (com.google.android.gms.tasks.OnCompleteListener<Void>) task -> {
                });
    }

    /**
     * Each call creates a new sheet and overwrites the field, so hideSearchingLocationDialog can
     * dismiss only the latest one. Tapping outside cannot close it.
     */
    private void showSearchingLocationDialog() {
        searchLocationDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        searchLocationDialog.setCancelable(false);
        searchLocationDialog.setCanceledOnTouchOutside(false);
        searchLocationDialog.setContentView(R.layout.dialog_search_location);
        searchLocationDialog.show();
    }

    /**
     * hide dialog if present
     */
    private void hideSearchingLocationDialog() {
        // Safe to call when no sheet was ever created or it is already closed.
        if (searchLocationDialog != null && searchLocationDialog.isShowing()) {
            searchLocationDialog.dismiss();
        }
    }

    /**
     * Registers camera-idle handling and hides the built-in my-location button, since the screen's
     * own control calls onImageLocationClicked.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnCameraIdleListener(this);

        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Without permission, both location permissions are requested; the my-location layer is
        // enabled later by requestLocationUpdates once settings pass.
        if (hasLocationPermissions()) {
            this.googleMap.setMyLocationEnabled(true);
        } else {
            requestPermissions(LOCATION_PERMISSIONS);
        }

        // A saved address with coordinates takes priority over the device position. Both moves are
        // instant and geocoded, so the address line is refreshed from the map centre.
        if (deliveryAddressData != null && deliveryAddressData.getLatLng() != null) {
            moveCameraToLatLng(deliveryAddressData.getLatLng(), false, true);
        } else {
            moveCameraToLatLng(myLocationLatLng, false, true);
        }
    }

    /**
     * onActivityResult runs before the following onResume, so the waitForCurrentLocation values
     * set here decide whether onResume starts a location fix.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADDRESS_DETAIL: {
                if (resultCode == Activity.RESULT_OK) {
                    // The detail screen's address is forwarded unchanged as this screen's result,
                    // and the screen closes, so the caller receives what the detail screen
                    // produced.
                    Intent resultData = new Intent();
                    resultData.putExtra(KEY_DELIVERY_ADDRESS,
                            (Parcelable) data.getParcelableExtra(KEY_DELIVERY_ADDRESS));
                    setResult(Activity.RESULT_OK, resultData);
                    finish();
                }
            }
            break;

            // Location settings left off: the search is not asked for again until the user does.
            case REQUEST_CHECK_SETTINGS:
                if (resultCode != Activity.RESULT_OK) {
                    waitForCurrentLocation = false;
                }
                break;

            case REQUEST_SEARCH_ADDRESS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // A picked place clears the pending fix so the next onResume does not move
                        // the camera away from it. The sheet stays open until the fetch succeeds
                        // or fails.
                        showSearchingLocationDialog();
                        waitForCurrentLocation = false;

                        // Specify the fields to return.
                        final List<Place.Field> placeFields = Arrays
                                .asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS,
                                        Place.Field.TYPES, Place.Field.ADDRESS_COMPONENTS);
                        // Construct a request object, passing the place ID and fields array.
                        final FetchPlaceRequest request = FetchPlaceRequest
                                .newInstance(data.getStringExtra("key_selected_place_id"), placeFields);

                        final Task placeTask =
                                NordenixApp.getInstance().getPlacesClient().fetchPlace(request);

                        // Registered without an activity, so these listeners are not removed when
                        // the screen stops.
                        placeTask.addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener<FetchPlaceResponse>) fetchPlaceResponse -> {
                            dispatchOnPlaceDetailsSuccess(fetchPlaceResponse.getPlace());
                            hideSearchingLocationDialog();
                        });

                        placeTask.addOnFailureListener((OnFailureListener) e -> {
                            hideSearchingLocationDialog();
                        });
                        break;

                    case RESULT_USE_CURRENT_LOCATION:
                        // The following onResume calls refreshCurrentLocation, which starts a fix
                        // if permission is granted.
                        waitForCurrentLocation = true;
                        break;
                }
                break;
        }
    }

    /**
     * The camera moves without geocoding so the place's own address is not replaced by a lookup of
     * the map centre. Establishments show "name, address": name "Cafe" and address "Street 1" give
     * "Cafe, Street 1". City and postal code change only when a matching component exists;
     * otherwise earlier values stay.
     */
    private void dispatchOnPlaceDetailsSuccess(final Place place) {
        moveCameraToLatLng(place.getLatLng(), false, false);

        selectedLatLng = place.getLatLng();

        String selectedAddress = place.getAddress();
        if (!isEmpty(place.getTypes()) && place.getTypes().contains(Place.Type.ESTABLISHMENT)) {
            selectedAddress = String.format("%s, %s", place.getName(), place.getAddress());
        }
        txtSelectedAddress.setText(selectedAddress);

        if (!isNull(place.getAddressComponents())) {
            // If several components match a type, the last one in the list wins.
            for (AddressComponent component : place.getAddressComponents().asList()) {
                if (component.getTypes().contains(KEY_COMPONENT_LOCALITY)) {
                    selectedCity = component.getName();
                }
                if (component.getTypes().contains(KEY_COMPONENT_POSTAL_CODE)) {
                    selectedPostalCode = component.getName();
                }
            }
        }
    }

    @Override
    public void onCameraIdle() {
        // The camera target is copied into a new LatLng before it is published.
        cameraPositionLatLng = new LatLng(
                googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);

        // Trace: a place pick calls moveCameraToLatLng with false, so its idle is skipped and the
        // flag returns to true; the user's next drag is then geocoded again.
        if (isMovementCameraListenerEnabled) {
            publishLatLngForGeocoding.onNext(cameraPositionLatLng);
        }

        isMovementCameraListenerEnabled = true;
    }

    /**
     * Order matters: the subject subscribes before the map can emit idle events, and the location
     * clients, request and settings request exist before checkAddressLatLng and the first
     * onResume, because both can reach requestLocationUpdates.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isOrderFlow = getIntent().getBooleanExtra(KEY_IS_ORDER_FLOW, false);
        isSignupFlow = getIntent().getBooleanExtra(KEY_IS_SIGNUP_FLOW, false);

        setContentView(R.layout.activity_add_edit_address);
        ButterKnife.bind(this);

        deliveryAddressData =
                org.parceler.Parcels.unwrap(getIntent().getParcelableExtra(KEY_DELIVERY_ADDRESS));
        // A new address asks for the current location in the first onResume; an edited one keeps
        // its saved position.
        waitForCurrentLocation = deliveryAddressData == null;

        initRxSubjects();
        initViews();
        initMapFragment();
        updateViews();

        fusedLocationProviderClient =
                com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
        settingsClient = com.google.android.gms.location.LocationServices
                .getSettingsClient(this);

        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        checkAddressLatLng();
    }

    @Override
    protected void onDestroy() {
        // A location search started here runs on while the screen is in the background, and ends
        // with its first fix or with the screen.
        stopLocationUpdates();
        super.onDestroy();
        // Releases the keyboard listener registered in initViews.
        if (unregisterVisibilityEvent != null) {
            unregisterVisibilityEvent.unregister();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed entirely in the sign-up flow.
        if (!isSignupFlow) {
            super.onBackPressed();
        }
    }

    /**
     * Text-change handler for the note field; every edit re-evaluates the Next button.
     */
    public void onInputAddressNoteChange(final CharSequence text, final int start,
                                         final int lengthBefore, final int lengthAfter) {
        updateSaveButton();
    }

    public void onButtonNextClick() {
        // Sends the currently shown address, the last selected coordinates, city and postal code,
        // the note and the address being edited; its result is handled in onActivityResult.
        startActivityForResult(AddEditAddressDetailActivity.createIntent(getContext(),
                !isOrderFlow && !isSignupFlow, ViewUtils.text(txtSelectedAddress), selectedLatLng,
                selectedCity, selectedPostalCode, ViewUtils.text(inputAddressNote), deliveryAddressData),
                REQUEST_ADDRESS_DETAIL);
    }

    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar unregisterVisibilityEvent;

    public void onLocationBackClick() {
        logAmplitudeEvents("back_button_address_detail");
        onBackPressed();
    }

    public void onImageLocationClicked() {
        logAmplitudeEvents("address_location");
        // The flag is set first, so if permission is still missing it stays set and the onResume
        // after the permission prompt retries the fix.
        waitForCurrentLocation = true;
        if (hasLocationPermissions()) {
            refreshCurrentLocation();
        } else {
            requestPermissions(LOCATION_PERMISSIONS);
        }
    }

    public void onLayoutSelectedDeliveryAddressClick() {
        logAmplitudeEvents("search_location_auto_complete");
        // Passes myLocationLatLng, which may still be the fallback position; the result arrives
        // under REQUEST_SEARCH_ADDRESS.
        startActivityForResult(
                SearchAddressActivity.createIntent(
                        getContext(), myLocationLatLng),
                REQUEST_SEARCH_ADDRESS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        if (requestCode == 100 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    private boolean isLocationPermissions(final String[] permissions) {
        return Arrays.equals(permissions, LOCATION_PERMISSIONS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a fix only when one is pending and permission is granted, and clears the pending
        // flag either way.
        refreshCurrentLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Every address change re-validates, because the Next button depends on the address text.
     */
    private void updateInputLineAddressView(final String formattedAddress) {
        txtSelectedAddress.setText(formattedAddress);
        updateSaveButton();
    }

    private void updateSaveButton() {
        boolean validation = validate();
        btnAddressNext.setEnabled(validation);
    }

    /**
     * Requires a non-empty address line and note, and no open searching sheet. For example, a
     * geocoded address with an empty note still leaves Next disabled.
     */
    private boolean validate() {
        if (ViewUtils.isEmpty(txtSelectedAddress)) {
            return false;
        }
        if (ViewUtils.isEmpty(inputAddressNote)) {
            return false;
        }
        if (searchLocationDialog != null && searchLocationDialog.isShowing()) {
            return false;
        }
        return true;
    }

    public static void startActivity(final Context context) {
        context.startActivity(new Intent(context, AddEditAddressActivity.class));
    }

    /**
     * Started without a result request, so the address produced by the detail screen is not
     * returned to this caller.
     */
    public static void startActivity(final Context context, boolean isSignUpFlow) {
        Intent intent = new Intent(context, AddEditAddressActivity.class);
        intent.putExtra(KEY_IS_SIGNUP_FLOW, isSignUpFlow);
        context.startActivity(intent);
    }

    public static void startActivityForOrder(final Context context) {
        startActivityForOrder(context, null);
    }

    /**
     * used to override the delivery address selection in order
     */
    public static void startActivityForOrder(final Context context, final DeliveryAddressData data) {
        // Sets the order flow, which turns off the first flag passed to the detail screen, and
        // returns the address to the calling activity under REQUEST_PICK_ADDRESS; context must be
        // an Activity.
        final Intent intent = new Intent(context, AddEditAddressActivity.class);
        intent.putExtra(KEY_DELIVERY_ADDRESS, org.parceler.Parcels.wrap(data));
        intent.putExtra(KEY_IS_ORDER_FLOW, true);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK_ADDRESS);
    }

    /**
     * Same result path as the order launcher, but with no address to prefill; in the sign-up flow,
     * back is blocked.
     */
    public static void startActivityForResult(final Context context, boolean isSignUpFlow) {
        Intent intent = new Intent(context, AddEditAddressActivity.class);
        intent.putExtra(KEY_IS_SIGNUP_FLOW, isSignUpFlow);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK_ADDRESS);
    }

    public static void startActivity(final Context context, final DeliveryAddressData data) {
        final Intent intent = new Intent(context, AddEditAddressActivity.class);
        // Opens the screen to edit an existing address, without returning a result to the caller.
        intent.putExtra(KEY_DELIVERY_ADDRESS, org.parceler.Parcels.wrap(data));
        context.startActivity(intent);
    }
}
