/*
 * Builds the app's object graph with Dagger and hands its parts to the Application, each activity,
 * the help fragment and the messaging handler. The static factory() returns a Factory whose create
 * rejects a null application, makes fresh AppModule, AmplitudeModule and ApiModule objects and
 * runs initialize. initialize wires providers in dependency order: Context and SharedPreferences
 * first, then the Retrofit-backed API clients, then the repositories. Providers wrapped in
 * DoubleCheck keep one instance for the life of the component, so repositories, Amplitude,
 * SharedPreferences, ImageLoader and PlacesClient are shared by every screen. A class-keyed
 * injector map routes each Android class to its own subcomponent, which fills that object's fields
 * from the parent's providers; MainActivity's subcomponent adds a further entry for HelpFragment.
 */
package com.nordenix.mvvm.inject;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.amplitude.api.AmplitudeClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.nordenix.NordenixApp;
import com.nordenix.NordenixApp_MembersInjector;
import com.nordenix.NordenixFragment_MembersInjector;
import com.nordenix.app_intializer.AppInitializer;
import com.nordenix.common.amplitude.Amplitude;
import com.nordenix.common.amplitude.AmplitudeAppInitializer;
import com.nordenix.common.amplitude.AmplitudeModule;
import com.nordenix.common.amplitude.AmplitudeModule_ProvideAmplitudeAnalyticsFactory;
import com.nordenix.common.amplitude.AmplitudeModule_ProvideAmplitudeClientFactory;
import com.nordenix.data.ApiModule;
import com.nordenix.data.ApiModule_ProvideGsonFactory;
import com.nordenix.data.ApiModule_ProvideOkHttpClientBuilderFactory;
import com.nordenix.data.ApiModule_ProvideSecuredInterceptorFactory;
import com.nordenix.data.ApiModule_ProvideSharedPrefrencesFactory;
import com.nordenix.data.ApiModule_ProvidesAddressAPIFactory;
import com.nordenix.data.ApiModule_ProvidesHelpApiFactory;
import com.nordenix.data.ApiModule_ProvidesNotificationsApiFactory;
import com.nordenix.data.ApiModule_ProvidesPlaceClientFactory;
import com.nordenix.data.ApiModule_ProvidesRetrofitBuilderFactory;
import com.nordenix.data.ApiModule_ProvidesSessionApiFactory;
import com.nordenix.data.ApiModule_StoreApiFactory;
import com.nordenix.data.SecuredInterceptor;
import com.nordenix.data.api.AddressApi;
import com.nordenix.data.api.HelpApi;
import com.nordenix.data.api.NotificationApi;
import com.nordenix.data.api.SessionApi;
import com.nordenix.data.api.StoreApi;
import com.nordenix.data.repositories.address.AddressRemoteDataSource;
import com.nordenix.data.repositories.address.AddressRemoteDataSource_Factory;
import com.nordenix.data.repositories.address.AddressRepository;
import com.nordenix.data.repositories.address.AddressRepository_Factory;
import com.nordenix.data.repositories.help.HelpRemoteDataSource;
import com.nordenix.data.repositories.help.HelpRemoteDataSource_Factory;
import com.nordenix.data.repositories.help.HelpRepository;
import com.nordenix.data.repositories.help.HelpRepository_Factory;
import com.nordenix.data.repositories.notification.NotificationRemoteDataSource;
import com.nordenix.data.repositories.notification.NotificationRemoteDataSource_Factory;
import com.nordenix.data.repositories.notification.NotificationRepository;
import com.nordenix.data.repositories.notification.NotificationRepository_Factory;
import com.nordenix.data.repositories.session.SessionLocalDataSource;
import com.nordenix.data.repositories.session.SessionLocalDataSource_Factory;
import com.nordenix.data.repositories.session.SessionRemoteDataSource;
import com.nordenix.data.repositories.session.SessionRemoteDataSource_Factory;
import com.nordenix.data.repositories.session.SessionRepository;
import com.nordenix.data.repositories.session.SessionRepository_Factory;
import com.nordenix.data.repositories.store.StoreLocalDataSource;
import com.nordenix.data.repositories.store.StoreLocalDataSource_Factory;
import com.nordenix.data.repositories.store.StoreRemoteDataSource;
import com.nordenix.data.repositories.store.StoreRemoteDataSource_Factory;
import com.nordenix.data.repositories.store.StoreRepository;
import com.nordenix.data.repositories.store.StoreRepository_Factory;
import com.nordenix.fcm.FCMMessageHandler;
import com.nordenix.mvvm.address.detail.AddEditAddressDetailActivity;
import com.nordenix.mvvm.address.detail.AddEditAddressDetailActivity_MembersInjector;
import com.nordenix.mvvm.address.detail.AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease;
import com.nordenix.mvvm.address.detail.AddEditAddressDetailViewModel_AssistedFactory;
import com.nordenix.mvvm.address.detail.SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease;
import com.nordenix.mvvm.address.search.SearchAddressActivity;
import com.nordenix.mvvm.address.search.SearchAddressActivity_MembersInjector;
import com.nordenix.mvvm.address.search.SearchAddressViewModel_AssistedFactory;
import com.nordenix.mvvm.app_initializer.AppInitializers;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.mvvm.launch.LaunchActivity_MembersInjector;
import com.nordenix.mvvm.launch.LaunchBuilder_BindLaunchActivity$app_productionRelease;
import com.nordenix.mvvm.launch.LaunchViewModel;
import com.nordenix.mvvm.launch.LaunchViewModel_Factory;
import com.nordenix.mvvm.main.MainBuilder_MainActivity$app_productionRelease;
import com.nordenix.mvvm.main.help.HelpBuilder_HelpFragment$app_productionRelease;
import com.nordenix.mvvm.main.help.HelpFragment;
import com.nordenix.mvvm.main.help.HelpFragment_MembersInjector;
import com.nordenix.mvvm.main.help.HelpViewModel;
import com.nordenix.mvvm.main.help.HelpViewModel_Factory;
import com.nordenix.mvvm.main.help.detail.HelpDetailActivity;
import com.nordenix.mvvm.main.help.detail.HelpDetailActivity_MembersInjector;
import com.nordenix.mvvm.main.help.detail.HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease;
import com.nordenix.mvvm.main.help.detail.HelpDetailViewModel_AssistedFactory;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.mvvm.notifications.NotificationsActivity_MembersInjector;
import com.nordenix.mvvm.notifications.NotificationsBuilder_BindNotificationsActivity$app_productionRelease;
import com.nordenix.mvvm.notifications.NotificationsViewModel;
import com.nordenix.mvvm.notifications.NotificationsViewModel_Factory;
import com.nordenix.mvvm.onboard.intro.IntroActivity;
import com.nordenix.mvvm.onboard.intro.IntroActivity_MembersInjector;
import com.nordenix.mvvm.onboard.intro.IntroBuilder_BindIntroActivity$app_productionRelease;
import com.nordenix.mvvm.onboard.intro.IntroViewModel;
import com.nordenix.mvvm.onboard.intro.IntroViewModel_Factory;
import com.nordenix.mvvm.onboard.welcome.WelcomeActivity;
import com.nordenix.mvvm.onboard.welcome.WelcomeActivity_MembersInjector;
import com.nordenix.mvvm.onboard.welcome.WelcomeBuilder_BindWelcomeActivity$app_productionRelease;
import com.nordenix.mvvm.onboard.welcome.WelcomeViewModel;
import com.nordenix.mvvm.onboard.welcome.WelcomeViewModel_Factory;
import com.nordenix.util.ImageLoader;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.activities.MainActivity_MembersInjector;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The suppression covers the raw Provider casts used to put differently typed factory providers
 * into one generic map, and the unchecked conversions those casts cause.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Kept past construction because getStoreLocalDataSource calls the Gson method on the module
  // directly instead of going through provideGsonProvider. The other two modules are only needed
  // while initialize runs.
  private final ApiModule apiModule;

  // Wrapped in DoubleCheck, so every get() in this component returns the same Amplitude object. It
  // is read by LaunchViewModel's factory and by the activities and the fragment that take an
  // Amplitude member.
  private Provider<Amplitude> provideAmplitudeAnalyticsProvider;

  // Not wrapped in DoubleCheck. Within this class its only consumer is the factory behind
  // provideAmplitudeAnalyticsProvider.
  private Provider<AmplitudeClient> provideAmplitudeClientProvider;

  // Built from the Retrofit and OkHttp builders only, without the SecuredInterceptor that the
  // store, notification, help and address APIs receive.
  private Provider<SessionApi> providesSessionApiProvider;

  private Provider<SessionLocalDataSource> sessionLocalDataSourceProvider;

  private Provider<SessionRemoteDataSource> sessionRemoteDataSourceProvider;

  // The only cached object in the session chain; the remote and local data source providers that
  // feed it are plain factories.
  private Provider<SessionRepository> sessionRepositoryProvider;

  // Feeds only storeRemoteDataSourceProvider. The capital first letter is the field's real name
  // and has to be kept in every reference.
  private Provider<StoreApi> StoreApiProvider;

  // Shared input to three cached repositories: store, notification and address.
  // AddEditAddressDetailActivity does not use it; it gets a separate instance built with new in
  // getStoreLocalDataSource.
  private Provider<StoreLocalDataSource> storeLocalDataSourceProvider;

  private Provider<StoreRemoteDataSource> storeRemoteDataSourceProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  // NotificationRepository is built from this remote source plus the store local data source; no
  // notification-specific local source exists in this graph.
  private Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<HelpRemoteDataSource> helpRemoteDataSourceProvider;

  private Provider<HelpRepository> helpRepositoryProvider;

  private Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  // Cached, so HelpFragment, HelpDetailActivity and NotificationsActivity all receive the same
  // ImageLoader.
  private Provider<ImageLoader> provideImageLoaderProvider;

  // Derived from the application instance through AppModule. SharedPreferences, ImageLoader and
  // PlacesClient are all built from it, so it has to be assigned before them.
  private Provider<Context> provideContextProvider;

  // This field and the eight subcomponent factory providers after it supply the values of the
  // class-keyed injector map. Each get() returns a new factory that builds a subcomponent for one
  // Android object.
  private Provider<MainBuilder_MainActivity$app_productionRelease.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent.Factory>
      launchActivitySubcomponentFactoryProvider;

  private Provider<IntroBuilder_BindIntroActivity$app_productionRelease.IntroActivitySubcomponent.Factory>
      introActivitySubcomponentFactoryProvider;

  private Provider<WelcomeBuilder_BindWelcomeActivity$app_productionRelease.WelcomeActivitySubcomponent.Factory>
      welcomeActivitySubcomponentFactoryProvider;

  private Provider<HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease.HelpDetailActivitySubcomponent.Factory>
      helpDetailActivitySubcomponentFactoryProvider;

  private Provider<AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease.AddEditAddressDetailActivitySubcomponent.Factory>
      addEditAddressDetailActivitySubcomponentFactoryProvider;

  private Provider<SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease.SearchAddressActivitySubcomponent.Factory>
      searchAddressActivitySubcomponentFactoryProvider;

  private Provider<NotificationsBuilder_BindNotificationsActivity$app_productionRelease.NotificationsActivitySubcomponent.Factory>
      notificationsActivitySubcomponentFactoryProvider;

  // Registers FCMMessageHandler with the dispatching injector so that injecting the handler finds
  // a factory instead of failing the class lookup.
  private Provider<LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent.Factory>
      fCMMessageHandlerSubcomponentFactoryProvider;

  // Not cached, and passed to each of the five API factories, so each of them obtains its builder
  // through this provider.
  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SecuredInterceptor> provideSecuredInterceptorProvider;

  // Cached; its one instance is shared by the Retrofit builder, the secured interceptor, both
  // local data source factories and getStoreLocalDataSource.
  private Provider<SharedPreferences> provideSharedPrefrencesProvider;

  // Built from the Gson and SharedPreferences providers. It is not cached and feeds every API
  // provider.
  private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

  // Wraps the application passed to Factory.create; Factory has already rejected null, which
  // InstanceFactory would not accept either.
  private Provider<NordenixApp> applicationProvider;

  private Provider<NotificationApi> providesNotificationsApiProvider;

  private Provider<HelpApi> providesHelpApiProvider;

  private Provider<AddressApi> providesAddressAPIProvider;

  // Cached, so AddressRepository and SearchAddressActivity hold the same PlacesClient.
  private Provider<PlacesClient> providesPlaceClientProvider;

  // Private; the only way in is Factory.create, which supplies new module objects and a non-null
  // application.
  private DaggerAppComponent(
      AppModule appModuleParam,
      AmplitudeModule amplitudeModuleParam,
      ApiModule apiModuleParam,
      NordenixApp applicationParam) {
    this.apiModule = apiModuleParam;
    // Every provider field stays null until this returns, and the subcomponents read those fields,
    // so nothing may inject before construction finishes.
    initialize(appModuleParam, amplitudeModuleParam, apiModuleParam, applicationParam);
  }

  // Each Factory.create builds a separate component with its own DoubleCheck caches. Two
  // components made this way would not share repositories, Amplitude or SharedPreferences.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Builds a new injector and a new map on every call. The application and every activity
  // subcomponent except MainActivity's receive the injector built here; MainActivity's
  // subcomponent has a version of its own.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second, empty map leaves the class-keyed map as the only source of injector factories.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Keys are concrete classes, so only these nine classes can be injected through this injector;
  // HelpFragment is absent and is reachable only through MainActivity's injector. Adding the same
  // class twice makes build() throw.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 9 only sizes the builder. Adding a tenth entry still works, but keeping
    // the number in step avoids resizing.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9)
        .put(FCMMessageHandler.class, (Provider) fCMMessageHandlerSubcomponentFactoryProvider)
        .put(LaunchActivity.class, (Provider) launchActivitySubcomponentFactoryProvider)
        .put(IntroActivity.class, (Provider) introActivitySubcomponentFactoryProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(HelpDetailActivity.class, (Provider) helpDetailActivitySubcomponentFactoryProvider)
        .put(
            AddEditAddressDetailActivity.class,
            (Provider) addEditAddressDetailActivitySubcomponentFactoryProvider)
        .put(SearchAddressActivity.class, (Provider) searchAddressActivitySubcomponentFactoryProvider)
        .put(
            NotificationsActivity.class,
            (Provider) notificationsActivitySubcomponentFactoryProvider)
        .build();
  }

  // Builds a fresh StoreLocalDataSource on each call from the cached SharedPreferences and a Gson
  // obtained by calling the module method directly. It is a different object from any produced
  // through storeLocalDataSourceProvider, and only AddEditAddressDetailActivity's injection uses
  // it.
  private StoreLocalDataSource getStoreLocalDataSource() {
    return new StoreLocalDataSource(
        provideSharedPrefrencesProvider.get(), ApiModule_ProvideGsonFactory.provideGson(apiModule));
  }

  // A new assisted factory per call, holding the repository provider rather than a repository.
  // Because helpRepositoryProvider is cached, any repository it yields is the component's single
  // HelpRepository.
  private HelpDetailViewModel_AssistedFactory getHelpDetailViewModel_AssistedFactory() {
    return new HelpDetailViewModel_AssistedFactory(helpRepositoryProvider);
  }

  // Like the help case, and it shares addressRepositoryProvider with the search factory below, so
  // both address screens reach the same cached AddressRepository.
  private AddEditAddressDetailViewModel_AssistedFactory getAddEditAddressDetailViewModel_AssistedFactory() {
    return new AddEditAddressDetailViewModel_AssistedFactory(addressRepositoryProvider);
  }

  // A new factory object for each SearchAddressActivity injection, backed by the cached address
  // repository provider.
  private SearchAddressViewModel_AssistedFactory getSearchAddressViewModel_AssistedFactory() {
    return new SearchAddressViewModel_AssistedFactory(addressRepositoryProvider);
  }

  // Each create call below receives the current value of the fields passed to it. A provider
  // therefore has to be assigned above every line that passes it on; moving a line upward would
  // hand a null provider to the factory that stores it.
  private void initialize(
      final AppModule appModuleParam,
      final AmplitudeModule amplitudeModuleParam,
      final ApiModule apiModuleParam,
      final NordenixApp applicationParam) {
    // The nine subcomponent factory providers have no inputs, so they come first. Each anonymous
    // provider builds a new inner-class factory, which reaches this component's fields through
    // DaggerAppComponent.this.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<MainBuilder_MainActivity$app_productionRelease.MainActivitySubcomponent.Factory>() {
      @Override
      public MainBuilder_MainActivity$app_productionRelease.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.launchActivitySubcomponentFactoryProvider =
        new Provider<LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent.Factory>() {
      @Override
      public LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent.Factory get() {
        return new LaunchActivitySubcomponentFactory();
      }
    };
    this.introActivitySubcomponentFactoryProvider =
        new Provider<IntroBuilder_BindIntroActivity$app_productionRelease.IntroActivitySubcomponent.Factory>() {
      @Override
      public IntroBuilder_BindIntroActivity$app_productionRelease.IntroActivitySubcomponent.Factory get() {
        return new IntroActivitySubcomponentFactory();
      }
    };
    this.welcomeActivitySubcomponentFactoryProvider =
        new Provider<WelcomeBuilder_BindWelcomeActivity$app_productionRelease.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public WelcomeBuilder_BindWelcomeActivity$app_productionRelease.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    this.helpDetailActivitySubcomponentFactoryProvider =
        new Provider<HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease.HelpDetailActivitySubcomponent.Factory>() {
      @Override
      public HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease.HelpDetailActivitySubcomponent.Factory get() {
        return new HelpDetailActivitySubcomponentFactory();
      }
    };
    this.addEditAddressDetailActivitySubcomponentFactoryProvider =
        new Provider<AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease.AddEditAddressDetailActivitySubcomponent.Factory>() {
      @Override
      public AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease.AddEditAddressDetailActivitySubcomponent.Factory get() {
        return new AddEditAddressDetailActivitySubcomponentFactory();
      }
    };
    this.searchAddressActivitySubcomponentFactoryProvider =
        new Provider<SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease.SearchAddressActivitySubcomponent.Factory>() {
      @Override
      public SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease.SearchAddressActivitySubcomponent.Factory get() {
        return new SearchAddressActivitySubcomponentFactory();
      }
    };
    this.notificationsActivitySubcomponentFactoryProvider =
        new Provider<NotificationsBuilder_BindNotificationsActivity$app_productionRelease.NotificationsActivitySubcomponent.Factory>() {
      @Override
      public NotificationsBuilder_BindNotificationsActivity$app_productionRelease.NotificationsActivitySubcomponent.Factory get() {
        return new NotificationsActivitySubcomponentFactory();
      }
    };
    this.fCMMessageHandlerSubcomponentFactoryProvider =
        new Provider<LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent.Factory>() {
      @Override
      public LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent.Factory get() {
        return new FCMMessageHandlerSubcomponentFactory();
      }
    };
    // The client provider has to exist before the analytics provider, which takes it as input;
    // only the analytics result is cached.
    this.provideAmplitudeClientProvider = AmplitudeModule_ProvideAmplitudeClientFactory
        .create(amplitudeModuleParam);
    this.provideAmplitudeAnalyticsProvider = DoubleCheck.provider(AmplitudeModule_ProvideAmplitudeAnalyticsFactory
        .create(amplitudeModuleParam, provideAmplitudeClientProvider));
    // Plain provider, not cached. Both local data source factories and the Retrofit builder take
    // it.
    this.provideGsonProvider = ApiModule_ProvideGsonFactory.create(apiModuleParam);
    // InstanceFactory returns this same application on every get().
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Must follow applicationProvider, which it takes as input.
    this.provideContextProvider = AppModule_ProvideContextFactory
        .create(appModuleParam, applicationProvider);
    // Cached, and placed after provideContextProvider, from which it is built.
    this.provideSharedPrefrencesProvider = DoubleCheck.provider(ApiModule_ProvideSharedPrefrencesFactory
        .create(apiModuleParam, provideContextProvider));
    // Needs Gson and SharedPreferences, both assigned above.
    this.providesRetrofitBuilderProvider = ApiModule_ProvidesRetrofitBuilderFactory
        .create(apiModuleParam, provideGsonProvider, provideSharedPrefrencesProvider);
    this.provideOkHttpClientBuilderProvider = ApiModule_ProvideOkHttpClientBuilderFactory
        .create(apiModuleParam);
    // Takes no interceptor, so session requests go through the builders alone. It comes before the
    // interceptor line because it does not need it.
    this.providesSessionApiProvider = ApiModule_ProvidesSessionApiFactory.create(apiModuleParam,
        providesRetrofitBuilderProvider, provideOkHttpClientBuilderProvider);
    this.sessionRemoteDataSourceProvider =
        SessionRemoteDataSource_Factory.create(providesSessionApiProvider);
    this.sessionLocalDataSourceProvider = SessionLocalDataSource_Factory
        .create(provideSharedPrefrencesProvider, provideGsonProvider);
    // The session remote and local data sources are assigned just above; this is the first
    // repository in the chain and the one IntroViewModel, WelcomeViewModel and LaunchViewModel
    // take.
    this.sessionRepositoryProvider = DoubleCheck
        .provider(SessionRepository_Factory.create(sessionRemoteDataSourceProvider, sessionLocalDataSourceProvider));
    // Built from SharedPreferences and assigned before the four API providers that take it: store,
    // notifications, help and address.
    this.provideSecuredInterceptorProvider = ApiModule_ProvideSecuredInterceptorFactory
        .create(apiModuleParam, provideSharedPrefrencesProvider);
    // Store API: Retrofit builder, OkHttp builder and the secured interceptor, in that argument
    // order.
    this.StoreApiProvider = ApiModule_StoreApiFactory.create(apiModuleParam,
        providesRetrofitBuilderProvider, provideOkHttpClientBuilderProvider,
        provideSecuredInterceptorProvider);
    this.storeRemoteDataSourceProvider = StoreRemoteDataSource_Factory.create(StoreApiProvider);
    // Assigned here because the store, notification and address repositories below all take it.
    this.storeLocalDataSourceProvider = StoreLocalDataSource_Factory
        .create(provideSharedPrefrencesProvider, provideGsonProvider);
    // Cached store repository, combining the remote and local data sources assigned just above.
    this.storeRepositoryProvider = DoubleCheck
        .provider(StoreRepository_Factory.create(storeRemoteDataSourceProvider, storeLocalDataSourceProvider));
    this.providesNotificationsApiProvider = ApiModule_ProvidesNotificationsApiFactory
        .create(apiModuleParam, providesRetrofitBuilderProvider,
            provideOkHttpClientBuilderProvider, provideSecuredInterceptorProvider);
    this.notificationRemoteDataSourceProvider = NotificationRemoteDataSource_Factory
        .create(providesNotificationsApiProvider);
    // Takes storeLocalDataSourceProvider together with the notification remote source, so both
    // have to be set before this line.
    this.notificationRepositoryProvider = DoubleCheck
        .provider(NotificationRepository_Factory
            .create(storeLocalDataSourceProvider, notificationRemoteDataSourceProvider));
    this.providesHelpApiProvider = ApiModule_ProvidesHelpApiFactory.create(apiModuleParam,
        providesRetrofitBuilderProvider, provideOkHttpClientBuilderProvider,
        provideSecuredInterceptorProvider);
    this.helpRemoteDataSourceProvider = HelpRemoteDataSource_Factory.create(providesHelpApiProvider);
    // Cached help repository, built from the help remote data source alone.
    this.helpRepositoryProvider = DoubleCheck.provider(HelpRepository_Factory.create(helpRemoteDataSourceProvider));
    // Placed after provideContextProvider, which it needs; only the inject methods read it.
    this.provideImageLoaderProvider = DoubleCheck
        .provider(AppModule_ProvideImageLoaderFactory.create(appModuleParam, provideContextProvider));
    // Assigned before addressRepositoryProvider, its one consumer inside initialize.
    this.providesPlaceClientProvider = DoubleCheck
        .provider(ApiModule_ProvidesPlaceClientFactory.create(apiModuleParam, provideContextProvider));
    this.providesAddressAPIProvider = ApiModule_ProvidesAddressAPIFactory
        .create(apiModuleParam, providesRetrofitBuilderProvider, provideOkHttpClientBuilderProvider,
            provideSecuredInterceptorProvider);
    this.addressRemoteDataSourceProvider = AddressRemoteDataSource_Factory
        .create(providesAddressAPIProvider);
    // Last in the chain because it needs PlacesClient, the address remote source and the store
    // local source, all assigned above.
    this.addressRepositoryProvider = DoubleCheck
        .provider(AddressRepository_Factory
            .create(providesPlaceClientProvider, addressRemoteDataSourceProvider, storeLocalDataSourceProvider));
  }

  // Builds a new AppInitializers on each call; injectNordenixApp calls it once per injection of
  // the application.
  private AppInitializers getAppInitializers() {
    return new AppInitializers(getSetOfAppInitializer());
  }

  private Set<AppInitializer> getSetOfAppInitializer() {
    // The set holds one AmplitudeAppInitializer created with new, so nothing from this graph is
    // passed into it here.
    return ImmutableSet.<AppInitializer>of(new AmplitudeAppInitializer());
  }

  // Sets the application's injector to the class-keyed dispatcher, which covers nine classes, and
  // supplies the initializer set. Activities that resolve their injector from the application find
  // their subcomponent factory in that map.
  private NordenixApp injectNordenixApp(NordenixApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, this.getDispatchingAndroidInjectorOfObject());
    NordenixApp_MembersInjector.injectInitializers(instance, getAppInitializers());
    return instance;
  }

  // Entry point the application calls on itself. It returns nothing, since the fields are set in
  // place.
  @Override
  public void inject(NordenixApp nordenixApp) {
    injectNordenixApp(nordenixApp);
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(NordenixApp application) {
      // Throws NullPointerException on a null application, before any module or provider is
      // created.
      Preconditions.checkNotNull(application);
      // All three modules are created fresh here and never supplied from outside, so module state
      // cannot be replaced through this factory.
      return new DaggerAppComponent(new AppModule(), new AmplitudeModule(), new ApiModule(), application);
    }
  }

  // Rejects a null handler and returns a subcomponent that reads no providers from the parent.
  private final class FCMMessageHandlerSubcomponentFactory
      implements LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent.Factory {
    @Override
    public LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent create(FCMMessageHandler instance) {
      Preconditions.checkNotNull(instance);
      return new FCMMessageHandlerSubcomponentImpl(instance);
    }
  }

  private final class FCMMessageHandlerSubcomponentImpl
      implements LegacyBuilder_ContributesFCMMessageHandler$app_productionRelease.FCMMessageHandlerSubcomponent {
    private FCMMessageHandlerSubcomponentImpl(FCMMessageHandler instance) {
    }

    @Override
    public void inject(FCMMessageHandler instance) {
    }
  }

  // Builds a new subcomponent for every LaunchActivity injection, so its view model providers are
  // rebuilt each time while the repositories behind them stay the parent's cached ones.
  private final class LaunchActivitySubcomponentFactory
      implements LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent.Factory {
    @Override
    public LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent create(LaunchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LaunchActivitySubcomponentImpl(instance);
    }
  }

  // Each of the four activity subcomponents that use NordenixViewModelFactory builds its own copy of
  // the same four view model providers. A new view model type has to be added to each
  // subcomponent's initialize and map, or lookups for it from that screen will find no entry.
  private final class LaunchActivitySubcomponentImpl
      implements LaunchBuilder_BindLaunchActivity$app_productionRelease.LaunchActivitySubcomponent {
    /**
     * Plain factory providers, not cached. Each LaunchViewModel, IntroViewModel, WelcomeViewModel
     * or NotificationsViewModel they build is a new object over the shared repositories.
     */
    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    /**
     * Providers are assigned in the constructor, so the map built later in injection never holds a
     * null value.
     */
    private LaunchActivitySubcomponentImpl(LaunchActivity instance) {
      initialize(instance);
    }

    /**
     * Builds a new map on each call. Launch, Intro, Welcome and Notifications view models are the
     * only keys; HelpViewModel is not among them.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(
          LaunchViewModel.class, (Provider) this.launchViewModelProvider,
          IntroViewModel.class, (Provider) this.introViewModelProvider,
            WelcomeViewModel.class, (Provider) this.welcomeViewModelProvider,
            NotificationsViewModel.class, (Provider) this.notificationsViewModelProvider);
    }

    /**
     * A new NordenixViewModelFactory per call, so each injected activity holds its own instance
     * over this subcomponent's map.
     */
    private NordenixViewModelFactory getNordenixViewModelFactory() {
      return new NordenixViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Reads the parent's provider fields, which are already set because subcomponents are only
     * created after the parent's constructor has finished.
     */
    private void initialize(final LaunchActivity instance) {
      // LaunchViewModel takes three cached inputs: Amplitude, the session repository and the store
      // repository.
      this.launchViewModelProvider = LaunchViewModel_Factory
          .create(DaggerAppComponent.this.provideAmplitudeAnalyticsProvider, DaggerAppComponent.this.sessionRepositoryProvider, DaggerAppComponent.this.storeRepositoryProvider);
      this.introViewModelProvider = IntroViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerAppComponent.this.notificationRepositoryProvider);
    }

    /**
     * Sets three members: the application-level dispatching injector, the cached Amplitude and a
     * fresh view model factory.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      LaunchActivity_MembersInjector.injectAmplitude(instance, DaggerAppComponent.this.provideAmplitudeAnalyticsProvider.get());
      LaunchActivity_MembersInjector.injectViewModelFactory(instance, getNordenixViewModelFactory());
      return instance;
    }

    @Override
    public void inject(LaunchActivity instance) {
      injectLaunchActivity(instance);
    }
  }

  // Same shape as the Launch factory: null check, then a new subcomponent per IntroActivity.
  private final class IntroActivitySubcomponentFactory
      implements IntroBuilder_BindIntroActivity$app_productionRelease.IntroActivitySubcomponent.Factory {
    @Override
    public IntroBuilder_BindIntroActivity$app_productionRelease.IntroActivitySubcomponent create(IntroActivity instance) {
      Preconditions.checkNotNull(instance);
      return new IntroActivitySubcomponentImpl(instance);
    }
  }

  // Repeats Launch's four view model providers. Its injection sets the dispatching injector and
  // the view model factory but no Amplitude.
  private final class IntroActivitySubcomponentImpl
      implements IntroBuilder_BindIntroActivity$app_productionRelease.IntroActivitySubcomponent {
    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private IntroActivitySubcomponentImpl(IntroActivity instance) {
      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(
          LaunchViewModel.class, (Provider) this.launchViewModelProvider,
          IntroViewModel.class, (Provider) this.introViewModelProvider,
            WelcomeViewModel.class, (Provider) this.welcomeViewModelProvider,
            NotificationsViewModel.class, (Provider) this.notificationsViewModelProvider);
    }

    private NordenixViewModelFactory getNordenixViewModelFactory() {
      return new NordenixViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Mirrors the Launch wiring line for line, so all four view models read the same cached
     * repositories as on other screens.
     */
    private void initialize(final IntroActivity instance) {
      this.launchViewModelProvider = LaunchViewModel_Factory
          .create(DaggerAppComponent.this.provideAmplitudeAnalyticsProvider, DaggerAppComponent.this.sessionRepositoryProvider, DaggerAppComponent.this.storeRepositoryProvider);
      this.introViewModelProvider = IntroViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerAppComponent.this.notificationRepositoryProvider);
    }

    /**
     * Two members only: the application-level dispatching injector and a new view model factory
     * over this subcomponent's four-entry map.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      IntroActivity_MembersInjector.injectViewModelFactory(instance, getNordenixViewModelFactory());
      return instance;
    }

    @Override
    public void inject(IntroActivity instance) {
      injectIntroActivity(instance);
    }
  }

  // Null check, then a new WelcomeActivity subcomponent for each injection.
  private final class WelcomeActivitySubcomponentFactory
      implements WelcomeBuilder_BindWelcomeActivity$app_productionRelease.WelcomeActivitySubcomponent.Factory {
    @Override
    public WelcomeBuilder_BindWelcomeActivity$app_productionRelease.WelcomeActivitySubcomponent create(WelcomeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WelcomeActivitySubcomponentImpl(instance);
    }
  }

  // Same four providers and map as Intro; injection sets the dispatching injector and the view
  // model factory.
  private final class WelcomeActivitySubcomponentImpl
      implements WelcomeBuilder_BindWelcomeActivity$app_productionRelease.WelcomeActivitySubcomponent {
    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private WelcomeActivitySubcomponentImpl(WelcomeActivity instance) {
      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(
          LaunchViewModel.class, (Provider) this.launchViewModelProvider,
          IntroViewModel.class, (Provider) this.introViewModelProvider, WelcomeViewModel.class, (Provider) this.welcomeViewModelProvider, NotificationsViewModel.class, (Provider) this.notificationsViewModelProvider);
    }

    private NordenixViewModelFactory getNordenixViewModelFactory() {
      return new NordenixViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Identical wiring to the Launch and Intro subcomponents, drawing on the parent's cached
     * session, store and notification repositories.
     */
    private void initialize(final WelcomeActivity instance) {
      this.launchViewModelProvider = LaunchViewModel_Factory
          .create(DaggerAppComponent.this.provideAmplitudeAnalyticsProvider, DaggerAppComponent.this.sessionRepositoryProvider, DaggerAppComponent.this.storeRepositoryProvider);
      this.introViewModelProvider = IntroViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerAppComponent.this.notificationRepositoryProvider);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      WelcomeActivity_MembersInjector.injectViewModelFactory(instance, getNordenixViewModelFactory());
      return instance;
    }

    @Override
    public void inject(WelcomeActivity instance) {
      injectWelcomeActivity(instance);
    }
  }

  // Null check, then a new MainActivity subcomponent per injection, each holding its own
  // HelpFragment factory provider.
  private final class MainActivitySubcomponentFactory
      implements MainBuilder_MainActivity$app_productionRelease.MainActivitySubcomponent.Factory {
    @Override
    public MainBuilder_MainActivity$app_productionRelease.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  // The only subcomponent with a child: it adds HelpViewModel to the view model map and
  // HelpFragment to its own injector map.
  private final class MainActivitySubcomponentImpl
      implements MainBuilder_MainActivity$app_productionRelease.MainActivitySubcomponent {
    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    /**
     * Present only in this subcomponent, so only view model factories built here, which
     * HelpFragment receives, have an entry for HelpViewModel.
     */
    private Provider<HelpViewModel> helpViewModelProvider;

    /**
     * Kept in this subcomponent rather than the parent because the fragment subcomponent is an
     * inner class that uses this instance's view model factory and injector.
     */
    private Provider<HelpBuilder_HelpFragment$app_productionRelease.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity instance) {
      initialize(instance);
    }

    /**
     * Five entries: the four shared view models plus HelpViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(
          LaunchViewModel.class, (Provider) this.launchViewModelProvider,
          IntroViewModel.class, (Provider) this.introViewModelProvider,
            WelcomeViewModel.class, (Provider) this.welcomeViewModelProvider,
            NotificationsViewModel.class, (Provider) this.notificationsViewModelProvider,
            HelpViewModel.class, (Provider) this.helpViewModelProvider);
    }

    private NordenixViewModelFactory getNordenixViewModelFactory() {
      return new NordenixViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final MainActivity instance) {
      // Each get() returns a new HelpFragmentSubcomponentFactory bound to this
      // MainActivitySubcomponentImpl instance.
      this.helpFragmentSubcomponentFactoryProvider =
          new Provider<HelpBuilder_HelpFragment$app_productionRelease.HelpFragmentSubcomponent.Factory>() {
        @Override
        public HelpBuilder_HelpFragment$app_productionRelease.HelpFragmentSubcomponent.Factory get() {
          return new HelpFragmentSubcomponentFactory();
        }
      };
      this.launchViewModelProvider = LaunchViewModel_Factory
          .create(DaggerAppComponent.this.provideAmplitudeAnalyticsProvider, DaggerAppComponent.this.sessionRepositoryProvider, DaggerAppComponent.this.storeRepositoryProvider);
      this.introViewModelProvider = IntroViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerAppComponent.this.notificationRepositoryProvider);
      // Wraps the parent's cached help repository, so HelpViewModel and the help detail assisted
      // factory read the same HelpRepository.
      this.helpViewModelProvider = HelpViewModel_Factory.create(DaggerAppComponent.this.helpRepositoryProvider);
    }

    /**
     * Builds a new injector over the ten-entry map; MainActivity and HelpFragment both receive one
     * from this method.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The parent's nine entries plus HelpFragment. A child of MainActivity that looks up this
     * injector can therefore resolve HelpFragment, which the parent's map cannot.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10)
          .put(FCMMessageHandler.class, (Provider) DaggerAppComponent.this.fCMMessageHandlerSubcomponentFactoryProvider)
          .put(LaunchActivity.class, (Provider) DaggerAppComponent.this.launchActivitySubcomponentFactoryProvider)
          .put(IntroActivity.class, (Provider) DaggerAppComponent.this.introActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(HelpDetailActivity.class, (Provider) DaggerAppComponent.this.helpDetailActivitySubcomponentFactoryProvider)
          .put(
              AddEditAddressDetailActivity.class,
              (Provider) DaggerAppComponent.this.addEditAddressDetailActivitySubcomponentFactoryProvider)
          .put(SearchAddressActivity.class, (Provider) DaggerAppComponent.this.searchAddressActivitySubcomponentFactoryProvider)
          .put(
              NotificationsActivity.class,
              (Provider) DaggerAppComponent.this.notificationsActivitySubcomponentFactoryProvider)
          .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * MainActivity receives only the dispatching injector; it gets no view model factory or
     * Amplitude here.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Null check, then a new HelpFragment subcomponent per injection.
     */
    private final class HelpFragmentSubcomponentFactory implements HelpBuilder_HelpFragment$app_productionRelease.HelpFragmentSubcomponent.Factory {
      @Override
      public HelpBuilder_HelpFragment$app_productionRelease.HelpFragmentSubcomponent create(HelpFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HelpFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Holds no state; every member it injects comes from the enclosing MainActivity subcomponent
     * or from the root component.
     */
    private final class HelpFragmentSubcomponentImpl implements HelpBuilder_HelpFragment$app_productionRelease.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment instance) {
      }

      private HelpFragment injectHelpFragment(HelpFragment instance) {
        // Gives the fragment the ten-entry MainActivity injector, so lookups made from the
        // fragment still find HelpFragment's entry.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Uses the five-entry map, so the fragment's factory has an entry for HelpViewModel, which
        // the four-entry maps of the other screens lack.
        NordenixFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.this.getNordenixViewModelFactory());
        // The cached ImageLoader and, on the next line, the cached Amplitude come straight from
        // the root component.
        HelpFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
        HelpFragment_MembersInjector.injectAmplitude(instance, DaggerAppComponent.this.provideAmplitudeAnalyticsProvider.get());
        return instance;
      }

      @Override
      public void inject(HelpFragment instance) {
        injectHelpFragment(instance);
      }
    }
  }

  // Null check, then a new HelpDetailActivity subcomponent for each injection.
  private final class HelpDetailActivitySubcomponentFactory
      implements HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease.HelpDetailActivitySubcomponent.Factory {
    @Override
    public HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease.HelpDetailActivitySubcomponent create(HelpDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HelpDetailActivitySubcomponentImpl(instance);
    }
  }

  // Has no providers of its own; injection takes everything from the root component.
  private final class HelpDetailActivitySubcomponentImpl
      implements HelpDetailBuilder_BindHelpDetailActivity$app_productionRelease.HelpDetailActivitySubcomponent {
    private HelpDetailActivitySubcomponentImpl(HelpDetailActivity instance) {
    }

    private HelpDetailActivity injectHelpDetailActivity(HelpDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      // Receives an assisted factory instead of NordenixViewModelFactory, created new for this
      // injection over the cached help repository provider.
      HelpDetailActivity_MembersInjector.injectHelpDetailViewModelFactory(instance, DaggerAppComponent.this.getHelpDetailViewModel_AssistedFactory());
      HelpDetailActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      HelpDetailActivity_MembersInjector.injectAmplitude(instance, DaggerAppComponent.this.provideAmplitudeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(HelpDetailActivity instance) {
      injectHelpDetailActivity(instance);
    }
  }

  // Null check, then a new AddEditAddressDetailActivity subcomponent per injection.
  private final class AddEditAddressDetailActivitySubcomponentFactory
      implements AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease.AddEditAddressDetailActivitySubcomponent.Factory {
    @Override
    public AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease.AddEditAddressDetailActivitySubcomponent create(AddEditAddressDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddEditAddressDetailActivitySubcomponentImpl(instance);
    }
  }

  // Stateless; its members come from the root's cached providers and helper methods.
  private final class AddEditAddressDetailActivitySubcomponentImpl
      implements AddEditAddressDetailBuilder_BindAddEditAddressDetailActivity$app_productionRelease.AddEditAddressDetailActivitySubcomponent {
    private AddEditAddressDetailActivitySubcomponentImpl(AddEditAddressDetailActivity instance) {
    }

    private AddEditAddressDetailActivity injectAddEditAddressDetailActivity(
        AddEditAddressDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      AddEditAddressDetailActivity_MembersInjector.injectAmplitude(instance, DaggerAppComponent.this.provideAmplitudeAnalyticsProvider.get());
      // Assisted factory over the cached address repository provider, new for each injection.
      AddEditAddressDetailActivity_MembersInjector.injectAddEditAddressDetailViewModelFactory(instance, DaggerAppComponent.this.getAddEditAddressDetailViewModel_AssistedFactory());
      // This StoreLocalDataSource is built fresh by getStoreLocalDataSource, not taken from
      // storeLocalDataSourceProvider.
      AddEditAddressDetailActivity_MembersInjector.injectStoreLocalDataSource(instance, DaggerAppComponent.this.getStoreLocalDataSource());
      return instance;
    }

    @Override
    public void inject(AddEditAddressDetailActivity instance) {
      injectAddEditAddressDetailActivity(instance);
    }
  }

  // Null check, then a new SearchAddressActivity subcomponent per injection.
  private final class SearchAddressActivitySubcomponentFactory
      implements SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease.SearchAddressActivitySubcomponent.Factory {
    @Override
    public SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease.SearchAddressActivitySubcomponent create(SearchAddressActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SearchAddressActivitySubcomponentImpl(instance);
    }
  }

  // Stateless; every member comes from the root component.
  private final class SearchAddressActivitySubcomponentImpl
      implements SearchAddressBuilder_BindSearchAddressActivity$app_productionRelease.SearchAddressActivitySubcomponent {
    private SearchAddressActivitySubcomponentImpl(SearchAddressActivity instance) {
    }

    private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      SearchAddressActivity_MembersInjector.injectSearchAddressViewModelFactory(instance, DaggerAppComponent.this.getSearchAddressViewModel_AssistedFactory());
      SearchAddressActivity_MembersInjector.injectAmplitude(instance, DaggerAppComponent.this.provideAmplitudeAnalyticsProvider.get());
      // The same cached PlacesClient that AddressRepository was built with.
      SearchAddressActivity_MembersInjector.injectPlacesClient(instance, DaggerAppComponent.this.providesPlaceClientProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchAddressActivity instance) {
      injectSearchAddressActivity(instance);
    }
  }

  // Null check, then a new NotificationsActivity subcomponent per injection.
  private final class NotificationsActivitySubcomponentFactory
      implements NotificationsBuilder_BindNotificationsActivity$app_productionRelease.NotificationsActivitySubcomponent.Factory {
    @Override
    public NotificationsBuilder_BindNotificationsActivity$app_productionRelease.NotificationsActivitySubcomponent create(NotificationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationsActivitySubcomponentImpl(instance);
    }
  }

  // Same four view model providers as the Launch, Intro and Welcome subcomponents; injection also
  // adds the cached ImageLoader and Amplitude.
  private final class NotificationsActivitySubcomponentImpl
      implements NotificationsBuilder_BindNotificationsActivity$app_productionRelease.NotificationsActivitySubcomponent {
    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private NotificationsActivitySubcomponentImpl(NotificationsActivity instance) {
      initialize(instance);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(
          LaunchViewModel.class, (Provider) this.launchViewModelProvider,
          IntroViewModel.class, (Provider) this.introViewModelProvider, WelcomeViewModel.class, (Provider) this.welcomeViewModelProvider, NotificationsViewModel.class, (Provider) this.notificationsViewModelProvider);
    }

    private NordenixViewModelFactory getNordenixViewModelFactory() {
      return new NordenixViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final NotificationsActivity instance) {
      this.launchViewModelProvider = LaunchViewModel_Factory
          .create(DaggerAppComponent.this.provideAmplitudeAnalyticsProvider, DaggerAppComponent.this.sessionRepositoryProvider, DaggerAppComponent.this.storeRepositoryProvider);
      this.introViewModelProvider = IntroViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(DaggerAppComponent.this.sessionRepositoryProvider);
      this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(DaggerAppComponent.this.notificationRepositoryProvider);
    }

    /**
     * Sets the application-level injector, the cached ImageLoader and Amplitude, then a fresh view
     * model factory.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      NotificationsActivity_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.provideImageLoaderProvider.get());
      NotificationsActivity_MembersInjector.injectAmplitude(instance, DaggerAppComponent.this.provideAmplitudeAnalyticsProvider.get());
      // The factory's map includes NotificationsViewModel, built over the parent's cached
      // notification repository.
      NotificationsActivity_MembersInjector.injectViewModelFactory(instance, getNordenixViewModelFactory());
      return instance;
    }

    @Override
    public void inject(NotificationsActivity instance) {
      injectNotificationsActivity(instance);
    }
  }
}
