/*
 * Static helpers that call Android system services and intents: they clear notifications, use the
 * clipboard, open the dialler, browser and share sheet, show or hide the keyboard, and inspect
 * running tasks, services and processes. Other helpers format numbers and text, and build small
 * JSON objects. Each method is independent and stateless apart from one shared Random. Most take a
 * Context and get their system service from it on each call.
 */
package com.nordenix.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import com.nordenix.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * A single generator shared by every call to getRandomInt, so values are not reseeded per
     * call.
     */
    private static final Random random = new Random();

    public static void clearNotification(Context context) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, not only one id.
        manager.cancelAll();

    }

    public static void copyToClipBoard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content);
        // The toast only appears when the clip was actually set, so no confirmation shows if the
        // clipboard service is unavailable.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            String message = context.getResources().getString(R.string.alert_copied_to_clipboard);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static ObjectAnimator createRotateAnimator(View target, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        // A fixed 300 ms duration with constant speed; the caller still has to call start().
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static String formatCurrency(int amount) {
        // The Indonesian locale groups digits with dots, e.g. 1500000 gives "Rp 1.500.000".
        return "Rp " + NumberFormat.getInstance(new Locale("in", "ID")).format(amount);
    }

    public static String formatCurrencyWithRibu(int amount) {
        // Integer division drops the remainder, e.g. 1500 gives "1 ribu" and 999 gives "0 ribu".
        return NumberFormat.getInstance(new Locale("in", "ID")).format(amount / 1000) + " ribu";
    }

    public static String formatPercentage(int percentage) {
        // e.g. 25 gives "25%".
        return "" + percentage + "%";
    }

    public static long getAppVersionCode(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The compat helper returns the full long version code, which also holds the major
            // part on newer platforms.
            return PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (final PackageManager.NameNotFoundException nnfException) {
            nnfException.printStackTrace();
            LogUtils.log(nnfException);
        }

        // 0 is the result only when the package lookup failed.
        return 0;
    }

    public static Class<?> getCurrentActivityTask(Context context) {

        Class<?> classz = null;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(Integer.MAX_VALUE);
            // If the task list is empty this throws, the outer catch runs and the method returns
            // null.
            ComponentName componentName = runningTaskInfo.get(0).topActivity;
            for (int i = 0; i < runningTaskInfo.size(); i++) {
                // Every task whose top activity belongs to this package overwrites classz, so the
                // last match in list order wins.
                if (runningTaskInfo.get(i).topActivity.getPackageName().equals(context.getPackageName())) {
                    try {
                        classz = Class.forName(runningTaskInfo.get(i).topActivity.getClassName());
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return classz;
    }

    public static String getFormattedString(int number) {
        // US grouping uses commas, e.g. 1234567 gives "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }

    /**
     * Creates {@link android.telephony.SmsMessage} object and parse it
     * to {@code SmsMessage} array to handle both messages from pre/post {@link Build.VERSION_CODES#KITKAT} devices
     *
     * @param intent The intent that is received by the {@link android.content.BroadcastReceiver}
     * @return {@link android.telephony.SmsMessage} objects for the SMS/ MMS received
     */
    public static SmsMessage[] getMessagesFromIntent(@NonNull final Intent intent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Use Telephony API
            return Telephony.Sms.Intents.getMessagesFromIntent(intent);
        } else {
            // Use PDU API
            SmsMessage msgs[] = null;

            Bundle bundle = intent.getExtras();
            try {
                if (bundle != null) {
                    // The "pdus" extra holds one raw byte array per message part; each one becomes
                    // one SmsMessage.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    msgs = new SmsMessage[pdus.length];

                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }
                }
            } catch (final Exception exception) {
                exception.printStackTrace();
            } finally {
                // Returning from finally hides any exception. The result is null when there are no
                // extras or the array was never built, and it has null slots if parsing stopped
                // partway.
                return msgs;
            }
        }
    }

    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            // The type stays null when the extension is not known to the platform map.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static int getRandomInt() {
        // nextInt gives 0 to 32766, so the result is always in the range -32766 to 0.
        return -random.nextInt(Short.MAX_VALUE);
    }

    public static void goToBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Checks if the network is available.
     *
     * @param context The Context.
     * @return TRUE - If network is available.
     */
    public static boolean isNetworkAvailable(@NonNull final Context context) {
        boolean iRetVal = false;

        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // True only when an active network exists and reports itself connected; a null service
            // is caught and gives false.
            iRetVal = networkInfo != null && networkInfo.isConnected();
        } catch (NullPointerException e) {
            // Do nothing
        }
        return iRetVal;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {

        ActivityManager manager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares the fully qualified class name against every running service the system
            // returns.
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNordenixRunning(Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();

        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // Only an exact process name match counts, so a process named with a suffix after
                // the package name does not match.
                if (info.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openDialler(Context context, String contactNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL)
                .setData(Uri.parse(String.format("tel:%s", contactNumber)));
        context.startActivity(intent);
    }

    public static void shareTextContent(final Context context, final String textContent) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, textContent);
        // The chooser lets the user pick the target app each time instead of using a default.
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }

    public static void showKeyboard(final Context context, final boolean iShow, final View iView) {
        if (iShow) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(iView, 0);
        } else {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (iView == null) {
                try {
                    // With no view given, the Activity's focused view supplies the window token; a
                    // non-Activity context or no focus is caught and nothing is hidden.
                    imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
                } catch (final Exception exception) {
                    // Do nothing
                }
            } else {
                imm.hideSoftInputFromWindow(iView.getWindowToken(), 0);
            }
        }
    }

    public static JSONObject stringToJSON(String key, String innerKey, String innerValue) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(innerKey, innerValue);
            // e.g. ("user", "id", "7") gives {"user":{"id":"7"}}.
            return new JSONObject().put(key, new JSONObject(map));
        } catch (JSONException je) {
            je.printStackTrace();
            // An empty object is the result on failure, so callers never get null.
            return new JSONObject();
        }
    }

    public static String toTitleCase(final String str) {
        final String delimiters = " ";

        // Splitting on a single space drops trailing empty strings but keeps inner ones.
        final String[] splitedStrings = str.split(delimiters);
        final StringBuilder finalString = new StringBuilder();

        // An empty first word, such as from empty input or a leading space, makes the whole result
        // empty: " abc" gives "". Otherwise "hELLO wORLD" gives "Hello World".
        if (splitedStrings[0].length() > 0) {
            finalString.append(Character.toUpperCase(splitedStrings[0].charAt(0)))
                    .append(splitedStrings[0].subSequence(1, splitedStrings[0].length()).toString().toLowerCase());
            for (int index = 1; index < splitedStrings.length; index++) {
                // The space is added even before empty words, so "a  b" keeps both spaces and
                // gives "A  B".
                finalString.append(" ");
                // Consecutive spaces produce empty words
                if (splitedStrings[index].length() > 0) {
                    finalString.append(Character.toUpperCase(splitedStrings[index].charAt(0)))
                            .append(splitedStrings[index].subSequence(1, splitedStrings[index].length()).toString().toLowerCase());
                }
            }
        }
        return finalString.toString();
    }
}
