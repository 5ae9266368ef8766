/*
 * Shows and edits the delivery details for one chosen map location, then submits them through a
 * view model. Callers build the launch intent with the companion's public createIntent overloads,
 * which all pass through one private builder that writes a fixed set of extras. The lazy viewModel
 * reads those extras back and hands them to the injected factory. Edits push values into the view
 * model, and its observers write back to a view only when the view holds a different value. Saving
 * goes through a confirmation dialog, and a delivered address sets the activity result, may update
 * the stored default address, and finishes.
 */
package com.nordenix.mvvm.address.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.nordenix.NordenixActivity
import com.nordenix.common.amplitude.Amplitude
import com.nordenix.data.entities.DeliveryAddress
import com.nordenix.data.repositories.store.StoreLocalDataSource
import com.nordenix.extensions.gone
import com.nordenix.extensions.invisible
import com.nordenix.extensions.isPhone
import com.nordenix.extensions.onTextChanged
import com.nordenix.extensions.visible
import com.nordenix.models.DeliveryAddressData
import com.nordenix.util.EventObserver
import com.nordenix.util.OnAlertDismissListener
import com.nordenix.R

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import kotlinx.android.synthetic.main.activity_add_edit_address_detail.*

class AddEditAddressDetailActivity : NordenixActivity(), OnMapReadyCallback {

    companion object {
        /**
         * Zoom level for moveCameraToLatLng, which converts it to Float before building the camera
         * update.
         */
        const val DEFAULT_ZOOM = 15

        /**
         * The private createIntent builder writes these keys and the lazy viewModel reads them, so
         * renaming a key on only one side makes the reader get null or its default value.
         */
        const val KEY_SHOW_DEFAULT_ADDRESS_SWITCH = "key_show_default_address_switch"
        const val KEY_ADDRESS_ID = "key_address_id"
        const val KEY_ADDRESS_LINE = "key_address_line"
        const val KEY_CONTACT_NAME = "key_contact_name"
        const val KEY_CONTACT_PHONE = "key_contact_phone"
        const val KEY_LAT_LNG = "key_lat_lng"
        const val KEY_CITY = "key_city"
        const val KEY_POSTAL_CODE = "key_postal_code"
        const val KEY_ADDRESS_NOTE = "key_address_note"
        const val KEY_LOCATION_TYPE = "key_location_type"
        const val KEY_ROAD_TYPE = "key_road_type"
        const val KEY_IS_DEFAULT = "key_is_default"

        /**
         * Copies every field of an existing DeliveryAddressData, including id and isDefault, so
         * the form opens as an edit of that address.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            isShowSetAddressAsDefault: Boolean,
            deliveryAddress: DeliveryAddressData
        ) = createIntent(
            context,
            isShowSetAddressAsDefault,
            deliveryAddress.line1,
            deliveryAddress.latLng,
            deliveryAddress.city,
            deliveryAddress.postcode,
            deliveryAddress.notes,
            deliveryAddress.locationType,
            deliveryAddress.roadType,
            deliveryAddress.contactName,
            deliveryAddress.contactPhone,
            deliveryAddress.isDefault,
            deliveryAddress.id
        )

        /**
         * @param isShowSetAddressAsDefault The intent to hide or show the "set as default address"
         * switch button.
         * @param addressLine The selected or entered address name.
         * @param latLng The location of the selected address.
         * @param city The city of the selected address.
         * @param postalCode The postal code of the selected address.
         * @param addressNotes The additional address information entered by the user in the "note" field.
         * @param addressEditable Is used to show previously entered address by the user.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            isShowSetAddressAsDefault: Boolean,
            addressLine: String,
            latLng: LatLng,
            city: String,
            postalCode: String,
            addressNotes: String,
            addressEditable: DeliveryAddressData?
        ) = createIntent(
            context,
            isShowSetAddressAsDefault,
            addressLine,
            latLng,
            city,
            postalCode,
            addressNotes,
            addressEditable?.locationType,
            addressEditable?.roadType,
            addressEditable?.contactName,
            addressEditable?.contactPhone,
            addressEditable?.isDefault,
            addressEditable?.id
        )

        /**
         * Every overload ends here. Nullable values are stored as given, so getStringExtra returns
         * null for them when the view model reads them back.
         */
        private fun createIntent(
            context: Context,
            isShowSetAddressAsDefault: Boolean,
            addressLine: String,
            latLng: LatLng,
            city: String,
            postalCode: String,
            notes: String?,
            locationType: String?,
            roadType: String?,
            contactName: String?,
            contactPhone: String?,
            isDefault: Boolean?,
            addressId: String?
        ): Intent {

            return Intent(context, AddEditAddressDetailActivity::class.java).apply {
                putExtra(KEY_SHOW_DEFAULT_ADDRESS_SWITCH, isShowSetAddressAsDefault)
                putExtra(KEY_ADDRESS_LINE, addressLine)
                // LatLng is Parcelable and is read back with getParcelableExtra under the same
                // key.
                putExtra(KEY_LAT_LNG, latLng)
                putExtra(KEY_CITY, city)
                putExtra(KEY_POSTAL_CODE, postalCode)
                putExtra(KEY_ADDRESS_NOTE, notes)
                putExtra(KEY_LOCATION_TYPE, locationType)
                putExtra(KEY_ROAD_TYPE, roadType)
                putExtra(KEY_CONTACT_NAME, contactName)
                putExtra(KEY_CONTACT_PHONE, contactPhone)
                putExtra(KEY_IS_DEFAULT, isDefault)
                putExtra(KEY_ADDRESS_ID, addressId)
            }
        }
    }

    // Assigned in initKeyboardListener and released in onDestroy, so onDestroy depends on init
    // having run.
    private lateinit var unregisterVisibilityEvent: Unregistrar
    // Not assigned in this class, so these must be set before use: the factory is needed when
    // initViewModel first touches viewModel, amplitude in the save dialog and storeLocalDataSource
    // when a result arrives.
    lateinit var amplitude: Amplitude
    lateinit var storeLocalDataSource: StoreLocalDataSource
    lateinit var addEditAddressDetailViewModelFactory: AddEditAddressDetailViewModel.Factory
    // Stays null until onMapReady, so camera moves before then do nothing.
    private var googleMap: GoogleMap? = null
    // Created in initFields, after initViewModel has registered observers that use them. LiveData
    // delivers values only once the activity is started, and by then both dialogs exist.
    private lateinit var locationTypeDialog: AddressRadioButtonDialog
    private lateinit var roadTypeDialog: AddressRadioButtonDialog
    // One Rect reused for the scroll view's hit rect and for every visible-rect query on scroll.
    private lateinit var scrollBounds: Rect

    // Built on first access, which is the first line of initViewModel.
    private val viewModel by lazy {
        // getBooleanExtra with a default never yields null for a present intent, so this throws
        // only when intent itself is null. A missing extra defaults to true, which shows the
        // switch.
        val showDefaultAddressSwitch = if (intent?.getBooleanExtra(KEY_SHOW_DEFAULT_ADDRESS_SWITCH, true) == null)
            throw NullPointerException() else
            intent?.getBooleanExtra(KEY_SHOW_DEFAULT_ADDRESS_SWITCH, true)!!

        val addressId: String? = intent?.getStringExtra(KEY_ADDRESS_ID)

        // Defaults to false, so this is null only when there is no intent.
        val isDefault: Boolean? = intent?.getBooleanExtra(KEY_IS_DEFAULT, false)

        addEditAddressDetailViewModelFactory.create(
            showDefaultAddressSwitch,
            addressId,
            if (intent?.getStringExtra(KEY_ADDRESS_LINE) == null) throw NullPointerException() else
                intent?.getStringExtra(KEY_ADDRESS_LINE)!!,
            intent?.getStringExtra(KEY_CONTACT_NAME),
            intent?.getStringExtra(KEY_CONTACT_PHONE),
            if (intent?.getParcelableExtra<LatLng>(KEY_LAT_LNG) == null)
                throw NullPointerException() else
                intent?.getParcelableExtra<LatLng>(KEY_LAT_LNG)!!,
            intent?.getStringExtra(KEY_CITY),
            intent?.getStringExtra(KEY_POSTAL_CODE),
            intent?.getStringExtra(KEY_ADDRESS_NOTE),
            intent?.getStringExtra(KEY_LOCATION_TYPE),
            intent?.getStringExtra(KEY_ROAD_TYPE),
            isDefault = if(!showDefaultAddressSwitch && (addressId.isNullOrEmpty())) {
                // A new address (empty or null id) opened without the switch is forced to be the
                // default. For example, switch hidden and addressId null gives true, while
                // addressId "a1" keeps the intent's value.
                true
            } else {
                isDefault
            }

        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_address_detail)
        // Runs after setContentView because every init step reaches the synthetic layout views.
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterVisibilityEvent.unregister()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Disabling all gestures makes the map a fixed preview centred on the view model's
        // location.
        googleMap.getUiSettings()?.setAllGesturesEnabled(false)
        moveCameraToLatLng(viewModel.latLng)
    }

    // Puts the saved address in the result under "key_delivery_address". When the address is the
    // default, it also rewrites default_delivery_address on the locally stored store before
    // finishing.
    private fun dispatchOnCreateAddressSuccess(address: DeliveryAddress) {
        Intent().apply {
            putExtra("key_delivery_address", address)
            setResult(Activity.RESULT_OK, this)
        }
        if (address.is_default()) {
            val store = storeLocalDataSource.getStore()
            store?.default_delivery_address = address
            storeLocalDataSource.setStore(store)
        }
        finish()
    }

    private fun init() {
        // Runs first so the lazy view model and its intent extras are resolved before any field
        // listener can write to it.
        initViewModel()
        initMapFragment()
        updateSaveButton()
        initButtonsListener()
        initLayout()
        initFields()
        initKeyboardListener()
    }

    private fun initButtonsListener() {
        image_location_back.setOnClickListener {
            // Calls super.onBackPressed() instead of onBackPressed()
            super.onBackPressed()
        }

        // Finishes without calling setResult here, so the caller gets whatever result was set
        // before.
        txt_change_location.setOnClickListener {
            finish()
        }

        // The save goes through a confirmation dialog. Confirming logs an event and submits; the
        // outcome comes back through the deliveryAddressResult or addressDetailFormError
        // observers.
        btn_address_detail_save.setOnClickListener {
            showConfirmationDialog(
                R.string.activity_add_edit_address_detail_confirmation_title,
                R.string.activity_add_edit_address_detail_confirmation_message,
                object : OnAlertDismissListener() {
                    override fun onPositive() {
                        super.onPositive()
                        amplitude.trackEvent("save_new_delivery_address")

                        viewModel.submitAddress()
                    }

                    override fun onNegative() {
                        amplitude.trackEvent("cancel_new_delivery_address_save_process")
                        super.onNegative()
                    }
                }
            )
        }

        view_show_more.setOnClickListener {
            // Posted so the scroll runs after pending layout, when the scroll view's content
            // height is final.
            scroll_view_address_detail.post {
                scroll_view_address_detail.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    // The dialog callbacks only set view-model values. The selectedLocationType and
    // selectedRoadType observers then update the labels, the dialogs' selection and the save
    // button.
    private fun initFields() {
        val locationTypeDialogTitle = getString(R.string.activity_add_edit_address_detail_address_label_title)
        locationTypeDialog = AddressRadioButtonDialog.create(
            locationTypeDialogTitle
        ) { addressEnum -> viewModel.selectedLocationType.value = addressEnum }

        val roadTypeDialogTitle = getString(R.string.activity_add_edit_address_detail_location_type_title)
        roadTypeDialog = AddressRadioButtonDialog.create(
            roadTypeDialogTitle
        ) { addressEnum -> viewModel.selectedRoadType.value = addressEnum }

        txt_location_type.setOnClickListener { locationTypeDialog.show(supportFragmentManager,"AddressRadioButtonDialog") }
        txt_road_type.setOnClickListener { roadTypeDialog.show(supportFragmentManager, "AddressRadioButtonDialog") }
        input_note.onTextChanged {
            viewModel.selectedAddressNotes.value = it
            updateSaveButton()
        }

        input_recipient_name.onTextChanged {
            viewModel.selectedContactName.value = it
            updateSaveButton()
        }

        input_recipient_phone.onTextChanged {
            // The error flag is computed from the field's current text before the phone value is
            // stored.
            viewModel.showPhoneErrorMessage.value = !validatePhone()
            viewModel.selectedContactPhone.value = it
            updateSaveButton()
        }

        switch_set_as_default.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.selectedIsDefault.value = isChecked
        }
    }

    private fun initKeyboardListener() {
        unregisterVisibilityEvent = KeyboardVisibilityEvent.registerEventListener(this@AddEditAddressDetailActivity,
            object : KeyboardVisibilityEventListener{
                // While the keyboard is up, the "show more" view is hidden. If the recipient name
                // or phone field has focus, the form is also scrolled down so that field stays in
                // view above the keyboard.
                override fun onVisibilityChanged(isKeyboardVisible: Boolean) {
                    if (isKeyboardVisible) {
                        if (input_recipient_name.hasFocus() || input_recipient_phone.hasFocus()) {
                            // Scroll the form to the bottom.
                            scroll_view_address_detail.post {
                                scroll_view_address_detail.smoothScrollTo(
                                    0,
                                    scroll_view_address_detail.bottom
                                )
                            }
                        }
                        view_show_more.gone()
                    } else {
                        view_show_more.visible()
                    }

                }
            }
        )
    }

    // Fades the "show more" hint as the button area scrolls into view. For example, with a 100 px
    // button layout and 40 px visible, alpha is 1 - 40/100 = 0.6 and the hint stays clickable; at
    // 96 px visible, alpha is 0.04 and clicks are turned off.
    private fun initLayout() {
        scrollBounds = Rect()

        scroll_view_address_detail.getHitRect(scrollBounds)
        scroll_view_address_detail.viewTreeObserver.addOnScrollChangedListener {
            // getLocalVisibleRect returns false when the layout is fully off screen, and then the
            // previous alpha is kept.
            if (layout_address_detail_button.getLocalVisibleRect(scrollBounds)) {
                view_show_more.alpha =
                    1f - scrollBounds.height().toFloat() / layout_address_detail_button.height

                view_show_more.isClickable = view_show_more.alpha >= 0.05
            }
        }
    }

    private fun initMapFragment() {
        // getMapAsync calls onMapReady later. If no fragment is found under R.id.map, googleMap
        // stays null.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun initViewModel() {
        // While in progress, the form and the hint are hidden behind the progress bar.
        viewModel.showProgress.observe(this, {
            if (it) {
                progress_bar_address_detail.visible()
                scroll_view_address_detail.gone()
                view_show_more.gone()
            } else {
                progress_bar_address_detail.gone()
                scroll_view_address_detail.visible()
                view_show_more.visible()
            }
        })

        viewModel.buttonEnabled.observe(this, { isEnabled ->
            btn_address_detail_save.isEnabled = isEnabled
        })

        viewModel.locationTypes.observe(this, {
            locationTypeDialog.updateList(it)
        })

        viewModel.roadTypes.observe(this, {
            roadTypeDialog.updateList(it)
        })

        viewModel.selectedAddressLine.observe(this, {
            txt_selected_address.text = it
        })

        // Without this check, a value the user just typed would be written back with setText,
        // firing the text watcher again and resetting the cursor.
        viewModel.selectedAddressNotes.observe(this, {
            // Skip when the field already holds this value.
            if (input_note.text.toString() == it) return@observe

            input_note.setText(it)
        })

        viewModel.selectedLocationType.observe(this, {
            txt_location_type.text = it?.name
            locationTypeDialog.setSelectedAddressEnum(it)
            updateSaveButton()
        })

        viewModel.selectedRoadType.observe(this, {
            // Unlike the location type above, this reads name without a null check.
            txt_road_type.text = it.name
            roadTypeDialog.setSelectedAddressEnum(it)
            updateSaveButton()
        })

        viewModel.selectedContactName.observe(this, {
            // Skip when the field already holds this value.
            if (input_recipient_name.text.toString() == it) return@observe

            input_recipient_name.setText(it)
        })

        viewModel.selectedContactPhone.observe(this, {
            // Skip when the field already holds this value.
            if (input_recipient_phone.text.toString() == it) return@observe

            input_recipient_phone.setText(it)
        })

        viewModel.showDefaultAddressSwitch.observe(this, {
            if (it) {
                layout_default_address.visible()
            } else {
                layout_default_address.gone()
            }
        })

        // The same echo check as the text fields. A null value unchecks the switch.
        viewModel.selectedIsDefault.observe(this, {
            if (switch_set_as_default.isChecked == it)
                return@observe

            switch_set_as_default.isChecked = it == true
        })

        // Each delivered address goes straight to dispatchOnCreateAddressSuccess, which ends the
        // activity.
        viewModel.deliveryAddressResult.observe(this, ::dispatchOnCreateAddressSuccess)

        viewModel.addressDetailFormError.observe(this, EventObserver {
            // Fetch and submit errors currently show the same server-not-responding alert.
            if (it == AddressFormErrorEnum.FetchForm) {
                showAlertDialog(R.string.alert_server_not_responding)
            }
            else if (it == AddressFormErrorEnum.SubmitForm) {
                showAlertDialog(R.string.alert_server_not_responding)
            }
        })

        // The error appears only when the flag is set, the message is invisible and the field is
        // not empty. An empty field with an invalid flag therefore shows nothing. It is hidden
        // only when the flag clears while the message is visible.
        viewModel.showPhoneErrorMessage.observe(this, {
            if (it && txt_address_detail_phone_error.visibility == View.INVISIBLE) {
                if (!input_recipient_phone.text.isNullOrEmpty()) {
                    txt_address_detail_phone_error.visible()
                    input_recipient_phone.setBackgroundResource(R.drawable.bg_red_rounded_corner_outline)
                    return@observe
                }
            }

            if (!it && txt_address_detail_phone_error.visibility == View.VISIBLE) {
                txt_address_detail_phone_error.invisible()
                input_recipient_phone.setBackgroundResource(R.drawable.bg_gray_outline)
            }
        })
    }

    // Does nothing until onMapReady has stored the map.
    private fun moveCameraToLatLng(latLng: LatLng) {
        val update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM.toFloat())
        googleMap?.moveCamera(update)
    }

    // The save button is enabled only when the note, both type labels and the recipient name are
    // non-empty and the phone passes validatePhone. The buttonEnabled observer applies this value
    // to the button.
    private fun updateSaveButton() {
        viewModel.buttonEnabled.value = input_note.text.toString().length > 0
                && txt_location_type.text.isNotEmpty()
                && txt_road_type.text.isNotEmpty()
                && !input_recipient_name.text.isNullOrEmpty()
                && validatePhone()
    }


    private fun validatePhone(): Boolean {
        // Empty or null text fails before the isPhone extension is consulted.
        return !input_recipient_phone.text.isNullOrEmpty() && input_recipient_phone.isPhone
    }
}
