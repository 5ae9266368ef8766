/*
 * Holds one voucher as Gson maps it from JSON through the SerializedName keys, with start and end
 * kept as UTC timestamp strings. The display helpers parse those strings with the shared utcFormat
 * and pick a compact date range. A single date is shown when start and end fall on the same day,
 * two full dates when the years differ, and a shortened start when only the month or day differs.
 * Validity compares the parsed end with the current time. The Parcelable wrapper copies these
 * fields through the getters and setters.
 */
package com.nordenix.models;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.nordenix.R;
import com.nordenix.utils.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class VoucherData {
    /**
     * The pattern has no time zone, so the literal 'Z' is not honoured and the parser is set to
     * UTC explicitly; the shared formatters are not thread safe, so callers must stay
     * on one thread.
     */
    private static final SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    static {
        // Runs once at class load, right after utcFormat is created, so every later parse reads
        // the timestamp as UTC.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * These output formatters and the Calendar instances below use the default time zone and
     * locale, so an instant near midnight UTC can land on a different calendar day on the device.
     */
    private static final SimpleDateFormat resultantFormat = new SimpleDateFormat("dd MMM yyyy");
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM");

    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;
    @SerializedName("discount")
    private float discount;
    @SerializedName("end_datetime")
    private String endDatetime;
    @SerializedName("image")
    private String image;
    @SerializedName("instructions")
    private List<String> instructions = null;
    @SerializedName("name")
    private String name;
    @SerializedName("potential_cashback")
    private float potentialCashback = 0;
    @SerializedName("start_datetime")
    private String startDatetime;
    @SerializedName("terms")
    private List<String> terms = null;
    @SerializedName("type")
    private String type;
    @SerializedName("is_editable")
    private boolean isEditable;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public float getDiscount() {
        return discount;
    }

    /**
     * Returns the current time when the end string is null or cannot be parsed, and the
     * ParseException is only printed.
     */
    public Date getEndDateTimeAsDate() {
        try {
            if (getEndDatetime() == null) {
                return new Date();
            }
            return utcFormat.parse(getEndDatetime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public Spanned getFormattedCashBack() {
        // Delegates currency formatting of the float cashback to ProductData.formatPrice.
        return ProductData.formatPrice(getPotentialCashback());
    }

    public String getFormattedStartAndEndDate() {
        String formattedStartDate = "";
        try {
            // Both single-date fallbacks are computed before the null checks, but they are used
            // only when exactly one side is present.
            formattedStartDate = DateTimeUtils.formatUTCToIndoLocal(getStartDatetime(), "dd MMM yyyy");
            String formattedEndDate = DateTimeUtils.formatUTCToIndoLocal(getEndDatetime(), "dd MMM yyyy");
            if (getStartDatetime() != null && getEndDatetime() != null) {
                // Parses again with utcFormat to get Date values for the calendar comparison, and
                // a parse error jumps to the catch, which returns an empty string.
                Date startDate = utcFormat.parse(getStartDatetime());
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(startDate);
                int startMonth = startCal.get(Calendar.MONTH);

                Date endDate = utcFormat.parse(getEndDatetime());
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(endDate);
                int endMonth = endCal.get(Calendar.MONTH);

                //if same day
                if (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) && startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH) && startCal.get(Calendar.DATE) == endCal.get(Calendar.DATE)) {
                    return resultantFormat.format(endDate);
                } else if (startCal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)) {
                    // When the years differ, both dates are shown in full as dd MMM yyyy - dd MMM
                    // yyyy.
                    return resultantFormat.format(startDate) + " - " + resultantFormat.format(endDate);
                } else {
                    if (startMonth == endMonth) {
                        // Same month and year on different days shows only the start day, padded
                        // by hand, so day 5 to day 20 gives "05 - 20" followed by the end's month
                        // and year.
                        int day = startCal.get(Calendar.DAY_OF_MONTH);
                        return (day < 10 ? "0" + day : day) + " - " + resultantFormat.format(endDate);

                    } else {
                        // Different months within one year keep the start's day and month but drop
                        // its year.
                        return dayMonthFormat.format(startDate) + " - " + resultantFormat.format(endDate);

                    }
                }
            } else {
                // With only one side present, the matching string from DateTimeUtils is returned,
                // and with neither present an empty string is returned.
                if (getStartDatetime() != null) {
                    return formattedStartDate;
                } else if (getEndDatetime() != null) {
                    return formattedEndDate;
                }
                return "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Chooses between the same range cases as getFormattedStartAndEndDate, but places the text in
     * string resources, with separate resources for start-only and end-only.
     */
    public String getFormattedStartAndEndDateWithMessage(Context context) {
        try {
            String formattedStartDate = DateTimeUtils.formatUTCToIndoLocal(getStartDatetime(), "dd MMM yyyy");
            String formattedEndDate = DateTimeUtils.formatUTCToIndoLocal(getEndDatetime(), "dd MMM yyyy");
            if (getStartDatetime() != null && getEndDatetime() != null) {
                Date startDate = utcFormat.parse(getStartDatetime());
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(startDate);
                int startMonth = startCal.get(Calendar.MONTH);

                Date endDate = utcFormat.parse(getEndDatetime());
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(endDate);
                int endMonth = endCal.get(Calendar.MONTH);
                //if same day
                if (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) && startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH) && startCal.get(Calendar.DATE) == endCal.get(Calendar.DATE)) {
                    return context.getString(R.string.activity_promo_vouchers_validity_start_end, resultantFormat.format(endDate));
                } else if (startCal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)) {
                    return context.getString(R.string.activity_promo_vouchers_validity_start_end, resultantFormat.format(startDate) + " - " + resultantFormat.format(endDate));
                } else {
                    if (startMonth == endMonth) {
                        // Unlike the plain version, the start day is not padded here, so day 5 to
                        // day 20 gives "5 - 20 …" inside the message.
                        return context.getString(R.string.activity_promo_vouchers_validity_start_end, startCal.get(Calendar.DAY_OF_MONTH) + " - " + resultantFormat.format(endDate));
                    } else {
                        return context.getString(R.string.activity_promo_vouchers_validity_start_end, dayMonthFormat.format(startDate) + " - " + resultantFormat.format(endDate));
                    }
                }
            } else {
                if (getStartDatetime() != null) {
                    return context.getString(R.string.activity_promo_vouchers_validity_start, formattedStartDate);
                } else if (getEndDatetime() != null) {
                    return context.getString(R.string.activity_promo_vouchers_validity_end, formattedEndDate);
                }
                // With neither date present, this returns an empty string rather than a resource
                // message.
                return "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getImage() {
        return image;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public String getName() {
        return name;
    }

    public float getPotentialCashback() {
        return potentialCashback;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public List<String> getTerms() {
        return terms;
    }

    public String getType() {
        return type;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isValid() {
        // A voucher counts as valid while now is at or before the end, or when the end is empty.
        // An unparseable or null end also passes the first test, because the fallback date is
        // created after the left-hand one.
        return (new Date().getTime() <= getEndDateTimeAsDate().getTime()) || (TextUtils.isEmpty(getEndDatetime()));
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPotentialCashback(float potentialCashback) {
        this.potentialCashback = potentialCashback;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public void setType(String type) {
        this.type = type;
    }
}
