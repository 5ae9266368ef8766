package com.nordenix

import com.cloudinary.android.MediaManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.nordenix.bus.RxBus
import com.nordenix.manager.CloudinarySignatureProvider
import com.nordenix.models.StoreData
import com.nordenix.models.UserData
import com.nordenix.mvvm.app_initializer.AppInitializers
import com.nordenix.mvvm.inject.DaggerAppComponent
import com.nordenix.preferences.AppPreference
import com.nordenix.util.TiviLogger
import com.nordenix.webservices.WebConstants
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

/**
 * The Application: builds the Dagger component, runs the app initializers, and holds what the
 * legacy screens share (the signed-in user and store, the event bus, the Places client).
 */
class NordenixApp : DaggerApplication() {

    @Inject
    lateinit var initializers: AppInitializers

    private val bus = RxBus()

    /**
     * Places is set up on first use of the client, not in onCreate; the API key comes from the
     * string resources.
     */
    private val places: PlacesClient by lazy {
        Places.initialize(this, getString(R.string.google_maps_key))
        Places.createClient(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(this)

    override fun onCreate() {
        // Set before super.onCreate, which runs the injection, so getInstance already works for
        // anything created during injection.
        instance = this
        super.onCreate()
        TiviLogger().setup(BuildConfig.inDebug)
        // The legacy stack reads its base URL from here; the setting points both stacks at one
        // backend.
        WebConstants.baseUrl = AppPreference.getDebugBaseUrl(this)
        // Photos are uploaded to Cloudinary (upload host: its upload_prefix setting), each upload
        // signed by the backend. MediaManager lives as long as the process, which may outlive one
        // Application (as under Robolectric): it is set up once.
        try {
            MediaManager.get()
        } catch (e: IllegalStateException) {
            // MediaManager.get throws IllegalStateException until init has run, so init happens
            // only the first time.
            MediaManager.init(this, CloudinarySignatureProvider(this), mapOf("cloud_name" to "nordenix"))
        }
        // Runs after injection has set initializers (in super.onCreate) and after the base URL and
        // MediaManager are in place.
        initializers.init(this)
    }

    fun bus(): RxBus = bus

    fun getStore(): StoreData? = AppPreference.getStore(this)

    fun setStore(store: StoreData?) {
        AppPreference.setStore(this, store)
    }

    /** The signed-in user (a plain getUser would clash with the framework's Context.getUser). */
    fun getUser_2(): UserData? = AppPreference.getUserDetails(this)

    fun setUser(user: UserData?) {
        AppPreference.setUserDetails(this, user)
    }

    /** Extra headers some calls send: which app and version is asking. */
    fun getAppConfigs(): HashMap<String, String> = hashMapOf(
        "platform" to "android",
        "app-version" to packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    )

    fun getPlacesClient(): PlacesClient = places

    companion object {
        /**
         * lateinit: getInstance throws until the first onCreate has run.
         */
        private lateinit var instance: NordenixApp

        @JvmStatic
        fun getInstance(): NordenixApp = instance
    }
}
