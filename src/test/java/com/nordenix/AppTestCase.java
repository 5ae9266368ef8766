package com.nordenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cloudinary.android.MediaManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordenix.backend.Backend;
import com.nordenix.db.tables.CartStatus;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.ProductData;
import com.nordenix.models.StoreData;
import com.nordenix.models.UserData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.webservices.AlgoliaClient;
import com.nordenix.webservices.WebConstants;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Base of the job tests: the app as Robolectric starts it (NordenixApp, its manifest and
 * resources) with the replacement backend running and the app's own base-URL settings pointed at
 * it. Helpers start screens as the app starts them and wait for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The seeded shop owner with two stores (stubs/backend/seed.json). */
    protected static final String PHONE = "+6281234567890";
    protected static final String PASSWORD = "rahasia123";

    protected Backend backend;
    protected Context context;
    /** Set when the test ends: what the app's threads hand on after that is dropped, as with its process. */
    private final AtomicBoolean ended = new AtomicBoolean();

    @Before
    public void startBackend() {
        // An answer that comes after the test would reach the next test's main looper, before its
        // app exists: the app's Rx work scheduled in this test runs only while the test does.
        AtomicBoolean ended = this.ended;
        // Every Rx task scheduled from here on is wrapped, and the flag is read when the task
        // runs, not when it is scheduled. The local copy ties the wrappers made now to this test's
        // flag. The next test installs its own handler, but tasks already wrapped keep checking
        // this test's flag.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            if (!ended.get()) task.run();
        });
        backend = Backend.start();
        context = ApplicationProvider.getApplicationContext();
        // Robolectric starts no content providers, so androidx.startup does not start WorkManager
        // with the app as on a device: start it the same way here, anew for each test's app. It runs
        // work only in the app's default process, whose name Robolectric leaves unset.
        context.getApplicationInfo().processName = context.getPackageName();
        // Clears any delegate left by a previous test's app, so the initializer below builds a
        // WorkManager for this context.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        new androidx.work.WorkManagerInitializer().create(context);
        // Every address the app and its libraries call goes to the replacement backend. These
        // static settings outlive the test, so each test sets them again to its own backend's url.
        AppPreference.setDebugBaseUrl(context, backend.url());
        WebConstants.baseUrl = backend.url();
        // The path is appended straight to the url, so the url must end with a slash.
        AppPreference.setGeocodingBaseUrl(context, backend.url() + "maps/api/geocode/");
        AlgoliaClient.host = backend.url();
        // Photo uploads go there too: Cloudinary's upload host setting.
        MediaManager.get().getCloudinary().config.uploadPrefix = backend.url().replaceAll("/$", "");
        // A device's working network is validated; WorkManager runs work that needs the network
        // (Cloudinary's uploads) only on such a network.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Set on the network reported as active, so checks of the active network see both
        // capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Set before the executors stop, so Rx tasks that run during the shutdown are already
        // dropped.
        ended.set(true);
        // the work of this test's app ends with it, as with its process: none of it reaches the next test's app
        androidx.work.Configuration work = androidx.work.impl.WorkManagerImpl.getInstance(context).getConfiguration();
        // The casts require both executors to be ExecutorServices. shutdownNow interrupts running
        // work, and each executor gets up to 5 s to end.
        for (java.util.concurrent.Executor executor : new java.util.concurrent.Executor[] {work.getExecutor(), work.getTaskExecutor()}) {
            ((java.util.concurrent.ExecutorService) executor).shutdownNow();
            ((java.util.concurrent.ExecutorService) executor).awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
        }
        // Stopped last, once the app's work can no longer reach it.
        backend.stop();
    }

    /** Stores the session the sign-in flow leaves behind: intro seen, token, user and store. */
    protected void signedIn(String phone, String password, String storeId) {
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("password", password);
        // Signs in through the backend itself, so the stored token and user are ones it accepts.
        JsonObject session = call("POST", "login/", null, login);
        // A login reply without a token fails here with a NullPointerException.
        String token = session.get("token").getAsString();
        JsonObject store = call("GET", "stores/" + storeId + "/", token, null);
        Gson gson = new Gson();
        AppPreference.setIntroDisplayed(context, true);
        AppPreference.setToken(context, token);
        AppPreference.setUserDetails(context, gson.fromJson(session.get("user"), UserData.class));
        AppPreference.setStore(context, gson.fromJson(store, StoreData.class));
    }

    /**
     * Runs the main looper until the condition holds, giving the app's threads time in between; the
     * main looper's clock moves on as real time does, so delayed work comes due.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The 15 s limit counts real time. Each round advances the main looper 10 ms and then
        // sleeps 10 ms, so the looper clock keeps pace with the wall clock. The condition is
        // checked once more after the limit passes, before the test fails.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity as the launcher or an intent would: created, started, resumed, visible. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(context, type));
    }

    /** The screen the app opened last, started from the intent the app sent. */
    protected <T extends Activity> T opened(Class<T> type) {
        // Peeking waits without consuming. The get below takes the intent off the queue, so the
        // next call sees the next started screen.
        waitUntil(type.getSimpleName() + " to be started",
                () -> shadowOf((android.app.Application) context).peekNextStartedActivity() != null);
        Intent intent = shadowOf((android.app.Application) context).getNextStartedActivity();
        // Fails when the app started a different screen first.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The dialog fragment with the given class that an activity shows. */
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's own fragment manager and returns the first match. Returns
        // null when no fragment matches, which callers use to see that a dialog has closed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The failure names the id's resource, not a bare NullPointerException.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Runs what the click posted before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cart bar's total for the products' total: below the free-delivery threshold it adds the
     * delivery fee, when the stored cart status carries them. The cart worker's answer stores them;
     * the Home tab's cart load, when it comes first, stores the status without.
     */
    protected String cartBarTotal(double productsTotal) {
        CartStatus status = CartManager.getInstance(context).getCartStatus();
        // The threshold comparison is strict. For example, with a threshold of 100000 and a fee of
        // 15000, a products total of 80000 shows 95000. A total of exactly 100000 shows 100000.
        double fee = productsTotal < status.getFreeShippingThreshold() ? status.getDeliveryFee() : 0;
        return ProductData.formatPrice(productsTotal + fee).toString();
    }

    /** Lets frames and short delays run. */
    protected static void settle() {
        // Advances the looper clock 100 ms without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Every shown view with the id on the screen, in layout order. */
    protected static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    /** Adds the shown views with the id under the view, in layout order. */
    protected static void collect(View view, int id, List<View> found) {
        // isShown is false under a hidden ancestor, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            // Depth-first over the children in index order, which gives layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The texts of the shown views with the id, in layout order. */
    protected static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        // No-break spaces become plain spaces, so expected texts can be written with ordinary
        // spaces.
        for (View view : views(activity, id)) texts.add(((TextView) view).getText().toString().replace('\u00a0', ' '));
        return texts;
    }

    /** The row of the products list (review or delivery step) whose product title ends with the title. */
    protected static View productRow(Activity activity, String title) {
        for (View titleView : views(activity, R.id.txt_product_title)) {
            // The first title that matches wins. A title with a prefix still matches by its
            // ending.
            if (((TextView) titleView).getText().toString().endsWith(title)) {
                View row = titleView;
                while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                return row;
            }
        }
        throw new AssertionError("no " + title + " on the screen");
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }

    protected static String text(Activity activity, int id) {
        // Unlike the view overload, this keeps no-break spaces.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Calls the replacement backend directly, for setting up what a test starts from. */
    protected JsonObject call(String method, String path, String token, JsonObject body) {
        try {
            // The path is appended to the url as is, for example "login/".
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                // The token is sent with the JWT prefix.
                connection.setRequestProperty("Authorization", "JWT " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Any 4xx or 5xx answer fails the test and shows the error body.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) {
                    throw new AssertionError(method + " " + path + " answered " + status + ": " + text);
                }
                // The reply must parse as a JSON object.
                return new Gson().fromJson(text, JsonObject.class);
            }
        } catch (IOException e) {
            // Connection errors fail the test as assertions too.
            throw new AssertionError(e);
        }
    }
}
