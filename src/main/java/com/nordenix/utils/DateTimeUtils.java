/*
 * Converts between date strings, Date objects and epoch milliseconds using SimpleDateFormat
 * patterns. Each call builds a fresh formatter, so no formatter is shared between threads. The
 * private formatDate overloads parse a string in a source zone and re-format it in a target zone
 * with the Indonesian locale, returning "-" on any failure, while the parse helpers return null or
 * 0 instead.
 */
package com.nordenix.utils;

import com.nordenix.preferences.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    public static final String BALANCE_TRACATION_MONTH_FORMAT = "MMMM yyyy";
    public static final String HOURS_MINUTES = "HH:mm";
    public static final String CHAT_SESSION = "dd MMM yyyy";
    public static final String LATEST_STORE_MANDATORY_DATA_CHECKED_DATE_FORMAT = "dd/MM/yyyy";
    public static final String REMOTE_ORDER_DELIVERY_DATE = "yyyy-MM-dd";
    public static final String LOCAL_ORDER_DATE_FORMAT = "dd MMM yyyy";
    public static final String REMOTE_CART_DATE_FORMAT = "EEEE, yyyy-MM-dd";
    public static final String LOCAL_CART_DATE_FORMAT = "dd MMM yyyy";
    public static final String LOCAL_DELIVERY_DATE_FORMAT = "EEEE, dd MMM yyyy";
    public static final String LOCAL_RATING_ORDER_DATE_FORMAT = "EEEE, dd MMM yyyy";
    private static final String TAG = "DateTimeUtils";
    private static final String CHAT_SYNC_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String GLOBAL_CART_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String UTC_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * A timestamp of 0 gives an empty string rather than the epoch time; other values show as
     * 24-hour HH:mm in the device zone.
     */
    public static String formatChatMessageDate(long timestamp) {
        return timestamp == 0 ? "" : new SimpleDateFormat(HOURS_MINUTES, Locale.getDefault()).format(new Date(timestamp));
    }

    public static String formatChatSessionDate(long timestamp) {
        return timestamp == 0 ? "" : new SimpleDateFormat(CHAT_SESSION, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * Both formatters use the Indonesian locale, so month and day names in the output are
     * Indonesian and names in the input must be Indonesian too. A null toTimeZone leaves the
     * output in the device default zone.
     */
    private static String formatDate(String date, String fromDateFormat, String toDateFormat,
                                     TimeZone fromTimeZone, TimeZone toTimeZone) {
        SimpleDateFormat fdf = new SimpleDateFormat(fromDateFormat, Constants.LOCALE_INDONESIA);
        fdf.setTimeZone(fromTimeZone);
        SimpleDateFormat tdf = new SimpleDateFormat(toDateFormat, Constants.LOCALE_INDONESIA);

        if (toTimeZone != null) {
            tdf.setTimeZone(toTimeZone);
        }

        try {
            // Any exception, including a malformed or null input string, yields "-" instead of
            // propagating.
            return tdf.format(fdf.parse(date));
        } catch (Exception e) {
            return "-";
        }
    }

    public static String formatUTCDate(String date, String dateFormat) {
        // Parses as UTC but, with no target zone, prints in the device zone: 10:00:00 UTC shows as
        // 17:00 on a GMT+7 device.
        return formatDate(date, UTC_DATE_TIME_FORMAT, dateFormat, TimeZone.getTimeZone("UTC"));
    }

    public static String formatUTCToIndoLocal(String date, String dateFormat) {
        // GMT+7 is a fixed offset, so 10:00:00 UTC always becomes 17:00 whatever the device zone.
        return formatDate(date, UTC_DATE_TIME_FORMAT, dateFormat, TimeZone.getTimeZone("UTC"), TimeZone.getTimeZone("GMT+7"));
    }

    private static String formatDate(String date, String fromDateFormat, String toDateFormat, TimeZone timeZone) {
        return formatDate(date, fromDateFormat, toDateFormat, timeZone, null);
    }

    public static String formatDate(String date, String fromDateFormat, String toDateFormat) {
        return formatDate(date, fromDateFormat, toDateFormat, TimeZone.getDefault());
    }

    /**
     * Uses the device locale, unlike the string overloads above.
     */
    public static String formatDate(Date date, String toDateFormat) {
        SimpleDateFormat tdf = new SimpleDateFormat(toDateFormat, Locale.getDefault());
        return tdf.format(date);
    }

    /**
     * The instant is epoch zero, but the Calendar's zone is the device default, so its field
     * values are local.
     */
    public static Calendar get1970UTCCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        return cal;
    }

    public static String get1970UTCForGlobalCart() {
        Calendar cal = get1970UTCCalendar();

        // Formats that epoch instant in UTC; the quoted 'Z' is printed as a literal letter.
        SimpleDateFormat sdfParseFeed = new SimpleDateFormat(GLOBAL_CART_DATE_FORMAT, Locale.getDefault());
        sdfParseFeed.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdfParseFeed.format(cal.getTime());
    }

    public static String getCurrentTimeForChat() {
        // Local device time with no zone marker, down to milliseconds.
        SimpleDateFormat sdfParseFeed = new SimpleDateFormat(CHAT_SYNC_DATE_FORMAT, Locale.getDefault());
        return sdfParseFeed.format(new Date());
    }

    public static String getUTCForGlobalCart() {
        SimpleDateFormat sdfParseFeed = new SimpleDateFormat(GLOBAL_CART_DATE_FORMAT, Locale.getDefault());
        sdfParseFeed.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdfParseFeed.format(new Date());
    }

    /**
     * Compares now against 16:00:00.000 of the current day in GMT+7. At 15:59 Jakarta time it
     * returns false; from 16:00 until midnight it returns true. Setting the zone before the fields
     * makes both today's date and the hour GMT+7.
     */
    public static boolean isNextDeliveryThresholdPassed() {
        Calendar currentJakartaCalendar = Calendar.getInstance();
        currentJakartaCalendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));

        Calendar startDeliveryJakartaCalendar = Calendar.getInstance();
        startDeliveryJakartaCalendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        startDeliveryJakartaCalendar.set(Calendar.HOUR_OF_DAY, 16);
        startDeliveryJakartaCalendar.set(Calendar.MINUTE, 00);
        startDeliveryJakartaCalendar.set(Calendar.SECOND, 00);
        startDeliveryJakartaCalendar.set(Calendar.MILLISECOND, 00);

        return currentJakartaCalendar.getTimeInMillis() >= startDeliveryJakartaCalendar.getTimeInMillis();
    }

    public static Date parseDate(String date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Only ParseException is caught and turned into null; the string is read in the device
            // zone and locale.
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseDateFromUTC(String date, String format) {
        // Same as parseDate, but the string is read as UTC wall time.
        SimpleDateFormat sdfParseFeed = new SimpleDateFormat(format, Locale.getDefault());
        sdfParseFeed.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdfParseFeed.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long parseGlobalCartUpdatedTime(String updatedTime) {
        // The 'Z' in the pattern is a literal letter, so the zone is forced to UTC; any
        // failure returns 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(GLOBAL_CART_DATE_FORMAT, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parseDate = simpleDateFormat.parse(updatedTime);
            return parseDate.getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
