/*
 * Shows a map screen that centres on the device's position. onCreate inflates the layout and asks
 * for the map asynchronously. If location permission is held, it also sets up the location
 * manager. onResume subscribes to location updates and onPause drops them. Each fix goes through
 * onLocationChanged, which moves the camera only once onMapReady has stored the map, then
 * unsubscribes until the next onResume. The address panel's measured height is copied into the
 * map's bottom margin so the panel does not cover the map.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenix.R;

import java.util.Locale;

public class LocationPickerActivity extends BaseActivity implements OnMapReadyCallback, LocationListener {

    FrameLayout layoutMap;

    FloatingActionButton buttonCurrentLocation;

    TextView txtAddressTitle;

    TextView txtAddressBody;

    LinearLayout layoutAddress;

    private GoogleMap googleMap;
    private LocationManager locationManager;
    private String locationProvider;

    /**
     * Zoom level passed to newLatLngZoom for every camera move.
     */
    private final int defaultZoom = 18;

    private Geocoder geocoder;

    private boolean hasLocationPermissions() {
        // Permission check shared by onCreate, onMapReady and onResume; the same two permission
        // names are requested in onCreate when it fails.
        return hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * This method is used to initialize LocationManager, Criteria, Provider {@link LocationManager#getBestProvider(Criteria, boolean)}
     * <b>WARNING: Requires location permission otherwise will cause crash!!!!</b>
     */
    private void initLocationManager() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Empty Criteria sets no constraints, and enabledOnly is false, so the chosen provider may
        // be one that is currently switched off.
        locationProvider = locationManager.getBestProvider(criteria, false);
        Location lastKnowLocation = locationManager.getLastKnownLocation(locationProvider);
        // A cached fix lets the camera jump before any live update arrives; if the map is not
        // ready yet, onLocationChanged ignores it.
        if (!isNull(lastKnowLocation)) {
            onLocationChanged(lastKnowLocation);
        }
    }

    private void initViews() {
        // The panel's height is only known after layout, so this waits for the first pass where it
        // has been measured above zero.
        layoutAddress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layoutAddress.getHeight() > 0) {
                    // Unregistered at once, so the margin is set a single time and later changes
                    // in panel height are not followed.
                    layoutAddress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CoordinatorLayout.LayoutParams layoutMapLayoutParams = (CoordinatorLayout.LayoutParams) layoutMap.getLayoutParams();
                    layoutMapLayoutParams.bottomMargin = layoutAddress.getHeight();
                    layoutMap.requestLayout();
                }
            }
        });
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LocationPickerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);
        displayUpButton();
        initViews();
        // onMapReady is called later, so googleMap stays null until then.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Without permission, locationManager stays null until onRequestPermissionsResult sets it
        // up.
        if (hasLocationPermissions()) {
            initLocationManager();
        } else {
            requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom);
        // Fixes that arrive before onMapReady are dropped without unsubscribing, so a later fix
        // can still move the camera.
        if (googleMap != null) {
            googleMap.moveCamera(cameraUpdate);
            // Stops after the first camera move so the map does not keep following the user.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The built-in my-location button is hidden; the blue location layer is shown only when
        // permission is held.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        if (hasLocationPermissions()) {
            googleMap.setMyLocationEnabled(true);
        }
        geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
            }
        });

        this.googleMap.setOnPoiClickListener(new GoogleMap.OnPoiClickListener() {
            @Override
            public void onPoiClick(PointOfInterest poi) {
                poi.toString();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isNull(locationManager)) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, and nothing happens for an empty result array.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocationManager();
                // Called directly so location updates get registered now that locationManager
                // exists.
                onResume();
                // googleMap is null until onMapReady runs, which then enables the layer itself.
                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasLocationPermissions()) {
            // Asks for updates at most every 400 ms and only after at least 1 m of movement.
            locationManager.requestLocationUpdates(locationProvider, 400, 1, this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
