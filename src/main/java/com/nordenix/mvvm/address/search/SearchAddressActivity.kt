/*
 * Lets the user choose a delivery address, either by typing a query or by picking from places near
 * a starting position, and hands the choice back to the calling screen. onCreate inflates the
 * layout and runs init, which reads the starting LatLng from the intent, requests location
 * permission to load nearby places, and then wires up the view model, the result list and the
 * listeners. The activity observes the view model's progress flag, its autocomplete address list
 * and its two error streams. Picking a row finishes with RESULT_OK and the place id, while tapping
 * the current-location option finishes with result code 1. The keyboard listener that init
 * registers is removed again in onDestroy.
 */
package com.nordenix.mvvm.address.search

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.Snackbar
import com.nordenix.R
import com.nordenix.NordenixActivity
import com.nordenix.common.amplitude.Amplitude
import com.nordenix.data.entities.AutocompleteAddress
import com.nordenix.extensions.gone
import com.nordenix.extensions.navigateToSettings
import com.nordenix.extensions.onTextChanged
import com.nordenix.extensions.showDialog
import com.nordenix.extensions.snackAtBottom
import com.nordenix.extensions.toast
import com.nordenix.extensions.visible
import com.nordenix.util.EventObserver
import com.nordenix.util.permissions.askPermissions
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import kotlinx.android.synthetic.main.activity_search_address.*

class SearchAddressActivity : NordenixActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, currentLatLng: LatLng) = Intent(context, SearchAddressActivity::class.java).apply {
            putExtra(KEY_CURRENT_LAT_LNG, currentLatLng)
        }

        const val KEY_CURRENT_LAT_LNG = "key_current_lat_lng"
        const val KEY_SELECTED_PLACE_ID = "key_selected_place_id"
    }

    // Read only when the keyboard opens or the current-location option is tapped, so it must be
    // assigned before either can happen.
    lateinit var amplitude: Amplitude

    lateinit var placesClient: PlacesClient

    // Must be assigned before viewModel is first read, which happens in init.
    lateinit var searchAddressViewModelFactory: SearchAddressViewModel.Factory

    // Stays null until initRv runs, so callers reach it through safe calls.
    private var searchAddressResultAdapter: SearchAddressResultAdapter? = null
    private lateinit var currentLatLng: LatLng
    private lateinit var unregisterVisibilityEvent: Unregistrar
    // Inflated from the view stub on the first empty result and reused after that.
    private var layoutResultEmpty: ConstraintLayout? = null
    // Creation needs currentLatLng, which init assigns on its first line, before any code that
    // reads viewModel.
    val viewModel by lazy {
        searchAddressViewModelFactory.create(currentLatLng)
    }

    // Each branch except onGranted sets showProgress back to false, so the progress bar gives way
    // to the address layout when no nearby lookup will run.
    @SuppressLint("MissingPermission")
    private fun getNearestLocations() = askPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) {
        onGranted {
            viewModel.getNearestLocations()
        }

        onDenied {
            snackAtBottom(
                    this@SearchAddressActivity,
                    getString(R.string.location_permission_denied_for_nearest_locations),
                    Snackbar.LENGTH_INDEFINITE
            )
            viewModel.showProgress.value = false
        }

        onShowRationale {
            showDialog(
                    this@SearchAddressActivity,
                    message = getString(R.string.location_permission_rational_for_nearest_locations),
                    positiveButtonLabel = R.string.alert_label_request_permission
            ) { _, _ -> it.retry() }
            viewModel.showProgress.value = false
        }

        onNeverAskAgain {
            snackAtBottom(
                    this@SearchAddressActivity,
                    getString(R.string.location_permission_never_ask_for_nearest_locations),
                    actionText = "Setting"
            ) {
                // Opens the app's settings page, because the system will no longer show the
                // permission prompt.
                navigateToSettings(this@SearchAddressActivity, packageName)
            }
            viewModel.showProgress.value = false
        }
    }

    private fun hideEmptyView() {
        layoutResultEmpty?.gone()
    }

    private fun init() {
        currentLatLng = intent?.getParcelableExtra<LatLng>(KEY_CURRENT_LAT_LNG)!!

        getNearestLocations()
        initViewModel()
        initRv()
        initUseCurrentLocationListener()
        initInputSearchListener()
        initKeyboardListener()
    }

    private fun initInputSearchListener() {
        // Input is debounced by 250 ms and the listener is tied to the activity lifecycle.
        input_search_address.onTextChanged(
                debounceTimeMillis = 250,
                lifecycle = lifecycle
        ) {
            // A query of fewer than two characters clears the list instead of searching. For
            // example, "a" clears the list and "ab" starts a search.
            if (it != null && it.length > 1) {
                viewModel.searchAddress(it)
            } else {
                viewModel.clearPredictions()
            }
        }
    }

    private fun initKeyboardListener() {
        // The tracking event fires each time the keyboard opens. The returned Unregistrar is kept
        // so that onDestroy can remove the listener.
        unregisterVisibilityEvent = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(this, object : net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    amplitude.trackEvent("search_delivery_address")
                }
            }
        })
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(this)
        rv_search_address_result.apply {
            setLayoutManager(layoutManager)
        }

        // The adapter starts empty. Tapping a row returns that row's placeId with RESULT_OK and
        // closes the screen.
        searchAddressResultAdapter = SearchAddressResultAdapter(arrayListOf()) {
            val data = Intent().apply {
                putExtra(KEY_SELECTED_PLACE_ID, it.placeId)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        rv_search_address_result.setAdapter(searchAddressResultAdapter)
    }

    private fun initUseCurrentLocationListener() {
        txt_use_current_location.setOnClickListener {
            amplitude.trackEvent("current_location_as_delivery_address")
            // Result code 1 tells the caller to use the current location
            setResult(1)
            finish()
        }
    }

    private fun initViewModel() {
        // The address layout and the progress bar are toggled in opposite directions, so only one
        // of them shows at a time.
        viewModel.showProgress.observe(this) { shouldShow ->
            if (shouldShow) {
                layout_search_address.gone()
                progress_bar_search_address.visible()
            } else {
                layout_search_address.visible()
                progress_bar_search_address.gone()
            }
        }

        viewModel.autocompleteAddresses.observe(this, ::renderAutocompleteAddresses)

        // Both error streams show their message as a long toast.
        viewModel.showSearchAddressError.observe(this, EventObserver {
            toast(this, it, Toast.LENGTH_LONG)
        })

        viewModel.showNearestAddressesError.observe(this, EventObserver {
            toast(this, it, Toast.LENGTH_LONG)
        })
    }

    private fun renderAutocompleteAddresses(autocompletedAddresses: List<AutocompleteAddress>) {
        if (autocompletedAddresses.isEmpty()) showEmptyView() else hideEmptyView()
        searchAddressResultAdapter?.submitList(autocompletedAddresses)
    }

    private fun showEmptyView() {
        if (layoutResultEmpty == null) {
            // A ViewStub can be inflated only once, so the inflated layout is cached here and
            // later calls only make it visible.
            layoutResultEmpty = view_stub_empty_search.inflate() as ConstraintLayout?
        }
        layoutResultEmpty?.visible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_address)
        init()
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy. The field is always set by this point,
        // because onCreate calls init.
        unregisterVisibilityEvent.unregister()
        super.onDestroy()
    }

}
