package com.nordenix;

import androidx.work.impl.WorkManagerImpl;

import com.cloudinary.android.MediaManager;
import com.evernote.android.job.JobManager;
import com.nordenix.db.AppDatabase;
import com.nordenix.gcs.CartManager;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test starts the app as a new process does (a Robolectric plugin, listed in
 * META-INF/services, run before each test's app is created). Libraries that keep their one
 * instance in a static field would otherwise hand the next test the instance made for the
 * previous test's app (the app's own cart database and CartManager too, with the previous test's
 * cart), and Cloudinary's MediaManager refuses to be initialised a second time: those instances are
 * dropped. The app's start makes them anew for its own context.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Each field is only set to null, so the order of these calls does not matter.
        drop(MediaManager.class, "_instance");
        drop(JobManager.class, "instance");
        drop(WorkManagerImpl.class, "sDelegatedInstance");
        drop(WorkManagerImpl.class, "sDefaultInstance");
        // Without these two, the next test would see this test's cart.
        drop(AppDatabase.class, "INSTANCE");
        drop(CartManager.class, "instance");
    }

    /**
     * A renamed or removed field fails every test at setup instead of leaving a stale instance in
     * place.
     */
    private static void drop(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // The receiver is null because the fields are static.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
