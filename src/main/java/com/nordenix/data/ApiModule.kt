/*
 * Builds the networking stack: a lenient Gson, a Retrofit builder whose base URL comes from
 * SharedPreferences, an OkHttp builder with timeouts and inspection interceptors, and one Retrofit
 * service per API interface. Each provide*Api method builds a client from the OkHttp builder and
 * sets it on the Retrofit builder before creating the service, so both passed builders are changed
 * in place. Every service except SessionApi also gets SecuredInterceptor.
 */
package com.nordenix.data

import android.content.Context
import android.content.SharedPreferences

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nordenix.data.api.AddressApi
import com.nordenix.data.api.HelpApi
import com.nordenix.data.api.NotificationApi
import com.nordenix.data.api.SessionApi
import com.nordenix.data.api.StoreApi

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiModule {

    companion object {
        const val SHARED_PREF_KEY = "com.nordenix"
        const val FLAVOUR_DEVELOPMENT = "development"
        const val KEY_BASE_URL = "key_debug_base_url"
    }

    fun providesRetrofitBuilder(gson: Gson, sharedPreferences: SharedPreferences): Retrofit.Builder {
        val builder = Retrofit.Builder()
        // A stored override wins over this default. Retrofit requires the base URL to end in a
        // slash, and the interface paths have no leading slash, so help/ resolves to the base URL
        // followed by help/.
        builder.baseUrl(sharedPreferences.getString(KEY_BASE_URL, "https://api.shop-backend.example/")!!)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }

    fun provideOkHttpClientBuilder(): OkHttpClient.Builder {

        val stethoInterceptor = StethoInterceptor()
        val loggingInterceptor = HttpLoggingInterceptor()
        // Full body logging only for the development flavour
        loggingInterceptor.setLevel(if ("production" == FLAVOUR_DEVELOPMENT) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so the logging interceptor
        // runs before any SecuredInterceptor appended later and sees requests without
        // Authorization. Stetho, as a network interceptor, sees the final request with that
        // header.
        builder.readTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(stethoInterceptor)

        return builder
    }

    fun provideGson(): Gson {
        // No naming policy is set, so JSON keys must match Kotlin property names exactly, hence
        // the snake_case names in the contract classes.
        return GsonBuilder().setLenient().create()
    }

    fun provideSharedPrefrences(context: Context): SharedPreferences {
        // MODE_PRIVATE restricts the file to this app.
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE)
    }

    fun provideSecuredInterceptor(sharedPreferences: SharedPreferences): SecuredInterceptor {
        return SecuredInterceptor(sharedPreferences)
    }


    fun providesPlaceClient(context: Context): PlacesClient {
        return Places.createClient(context)
    }

    fun StoreApi(
        retrofitBuilder: Retrofit.Builder,
        okHttpClientBuilder: OkHttpClient.Builder,
        securedInterceptor: SecuredInterceptor
    ): StoreApi {
        // addInterceptor appends to the caller's OkHttp builder itself, not to a copy, and
        // client() likewise mutates the Retrofit builder before build().
        retrofitBuilder.client(okHttpClientBuilder.addInterceptor(securedInterceptor).build())
        return retrofitBuilder.build().create(StoreApi::class.java)
    }

    fun providesHelpApi(
        retrofitBuilder: Retrofit.Builder,
        okHttpClientBuilder: OkHttpClient.Builder,
        securedInterceptor: SecuredInterceptor
    ): HelpApi {
        retrofitBuilder.client(okHttpClientBuilder.addInterceptor(securedInterceptor).build())
        return retrofitBuilder.build().create(HelpApi::class.java)
    }

    fun providesAddressAPI(
        retrofitBuilder: Retrofit.Builder,
        okHttpClientBuilder: OkHttpClient.Builder,
        securedInterceptor: SecuredInterceptor
    ): AddressApi {
        retrofitBuilder.client(okHttpClientBuilder.addInterceptor(securedInterceptor).build())
        return retrofitBuilder.build().create(AddressApi::class.java)
    }

    // Login goes out without the authorization header
    fun providesSessionApi(
        retrofitBuilder: Retrofit.Builder,
        okHttpClientBuilder: OkHttpClient.Builder
    ): SessionApi {
        // Only the interceptors already on the passed builder apply here; none is added.
        retrofitBuilder.client(okHttpClientBuilder.build())
        return retrofitBuilder.build().create(SessionApi::class.java)
    }

    fun providesNotificationsApi(
        retrofitBuilder: Retrofit.Builder,
        okHttpClientBuilder: OkHttpClient.Builder,
        securedInterceptor: SecuredInterceptor
    ): NotificationApi {
        retrofitBuilder.client(okHttpClientBuilder.addInterceptor(securedInterceptor).build())
        return retrofitBuilder.build().create(NotificationApi::class.java)
    }
}
