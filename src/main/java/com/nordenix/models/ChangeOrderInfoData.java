/*
 * Holds order-change information parsed by Gson from the JSON keys named on each field, together
 * with a nested terms block. getButtonLabel chooses between two texts by the changeable flag, and
 * getChangeOrderButtonLabel falls back to a second JSON key when the first is empty. The nested
 * TermsAndCondition turns its subtitle and conditions into one bulleted text.
 */
package com.nordenix.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeOrderInfoData {

    /**
     * A fallback label that is read only when change_order_button_title is null or empty. It has
     * no setter.
     */
    @SerializedName("button_title")
    private String buttonTitle;

    @SerializedName("change_order_button_title")
    private String changeOrderButtonLabel;

    @SerializedName("is_changeable")
    private boolean isChangeable;

    private String orderId;

    @SerializedName("reason")
    private String reason;

    @SerializedName("subtitle")
    private String subTitle;

    @SerializedName("terms_and_conditions")
    private TermsAndCondition termsAndConditions;

    @SerializedName("title")
    private String title;

    public ChangeOrderInfoData () {

    }

    /**
     * A changeable order gets the change-order label, with its fallback. Otherwise the reason text
     * is returned, e.g. changeable false with reason "Too late" gives "Too late".
     */
    public String getButtonLabel () {
        return isChangeable() ? getChangeOrderButtonLabel() : getReason();
    }

    public String getChangeOrderButtonLabel () {
        // TextUtils.isEmpty counts both null and "" as empty, e.g. label "" with button_title
        // "Edit" returns "Edit". When both are empty, the button title is returned as it is and
        // may be null.
        return !TextUtils.isEmpty(changeOrderButtonLabel) ? changeOrderButtonLabel : buttonTitle;
    }

    public String getOrderId () {
        return orderId;
    }

    public String getReason () {
        return reason;
    }

    public String getSubTitle () {
        return subTitle;
    }

    public TermsAndCondition getTermsAndConditions () {
        return termsAndConditions;
    }

    public String getTitle () {
        return title;
    }

    public boolean isChangeable () {
        return isChangeable;
    }

    public void setChangeOrderButtonLabel (String changeOrderButtonLabel) {
        this.changeOrderButtonLabel = changeOrderButtonLabel;
    }

    public void setChangeable (boolean changeable) {
        isChangeable = changeable;
    }

    public void setOrderId (String orderId) {
        this.orderId = orderId;
    }

    public void setReason (String reason) {
        this.reason = reason;
    }

    public void setSubTitle (String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTermsAndConditions (TermsAndCondition termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTitle (String title) {
        this.title = title;
    }

    @Override
    public String toString () {
        // orderId and buttonTitle are not part of this text.
        return "ChangeOrderInfoData{" + "title='" + title + '\'' + ", subTitle='" + subTitle + '\'' + ", isChangeable=" + isChangeable + ", changeOrderButtonLabel='" + changeOrderButtonLabel + '\'' + ", reason='" + reason + '\'' + ", termsAndConditions=" + termsAndConditions + '}';
    }

    /**
     * The terms block parsed from terms_and_conditions. Its values come only from JSON, because it
     * has getters and no setters.
     */
    public static class TermsAndCondition {

        @SerializedName("button_title")
        private String buttonLabel;

        @SerializedName("conditions")
        private List<String> conditions;

        @SerializedName("subtitle")
        private String subTitle;

        @SerializedName("title")
        private String title;

        public TermsAndCondition () {

        }

        public String getButtonLabel () {
            return buttonLabel;
        }

        public List<String> getConditions () {
            return conditions;
        }

        /**
         * Builds the subtitle, then a blank line, then one line per condition with a bullet and
         * two tabs in front. Subtitle "Terms" with conditions ["A","B"] gives "Terms\n\n• \t\tA\n•
         * \t\tB\n".
         */
        public String getFormattedTerms () {

            StringBuilder stringBuilder = new StringBuilder();

            // StringBuilder appends a null subtitle as the text "null".
            stringBuilder.append(getSubTitle());
            stringBuilder.append("\n\n");

            // A null list leaves only the subtitle and the blank line. An empty list gives the
            // same result.
            if (conditions != null) {
                for (String condition : conditions) {
                    stringBuilder.append("\u2022 \t\t");
                    stringBuilder.append(condition);
                    stringBuilder.append("\n");
                }
            }

            return stringBuilder.toString();
        }

        public String getSubTitle () {
            return subTitle;
        }

        public String getTitle () {
            return title;
        }

        @Override
        public String toString () {
            return "TermsAndCondition{" + "title='" + title + '\'' + ", subTitle='" + subTitle + '\'' + ", conditions=" + conditions + ", buttonLabel='" + buttonLabel + '\'' + '}';
        }
    }

}
