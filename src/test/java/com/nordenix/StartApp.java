/*
 * Walks the app forward from its launcher entry. Each pass builds the activity that the pending
 * intent names and runs the main looper so its start-up work can post the next intent. It saves a
 * picture of the screen unless the activity is already finishing, then takes the next intent the
 * application recorded. The loop stops when no intent is pending or after ten saved screens, and
 * the run fails if none was saved.
 */
package com.nordenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nordenix.mvvm.launch.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): does the host's part. It starts the launcher activity as a device
 * would on a fresh install, with the replacement backend running, follows every screen the app
 * opens by itself, and saves a picture of each shown screen under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws IOException {
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists, so the isDirectory check comes
        // first and a second run does not fail.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, LaunchActivity.class);
        // Counts saved screens; the cap of ten lets the run end even if screens keep opening one
        // another.
        int shown = 0;
        while (intent != null && shown < 10) {
            Class<? extends Activity> type = activityClass(intent);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling runs what the activity posted during setup, so a screen that forwards and
            // finishes has done so before the check below.
            shadowOf(Looper.getMainLooper()).idle();
            // A finishing activity only passed control on, so it gets no picture and does not add
            // to the count.
            if (!activity.isFinishing()) {
                save(activity, new File(dir, ++shown + "-" + type.getSimpleName() + ".png"));
            }
            // getNextStartedActivity removes the intent from the recorded queue, so each started
            // screen is followed once; null ends the loop.
            intent = shadowOf((Application) context).getNextStartedActivity();
        }
        assertTrue("no screen was shown", shown > 0);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class is loaded from the intent's explicit component name, so only intents that
            // name their target can be followed.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the class's NATIVE graphics mode makes
        // the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the saved picture.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shown: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
