/*
 * Gson models for product payloads: a home section whose results key holds a titled product list,
 * a promotion with its products and date range, and a plain paginated product list.
 * PromotedProducts also turns its two timestamp strings into a short display range.
 */
package com.nordenix.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.nordenix.models.ProductData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProductResponse {
    public ProductResponse(ArrayList<ProductData> list) {
    }

    /**
     * Home-screen section: unlike the paginated lists, its results key maps to a single object,
     * which wraps the products under product_list.
     */
    public static class HomeProductList {
        @SerializedName("next")
        private String next;
        @SerializedName("title")
        private String title;
        @SerializedName("results")
        private ProductListWithGreetings productListWithGreetings;

        public HomeProductList() {
        }

        public HomeProductList(ProductListWithGreetings productListWithGreetings) {
            this.productListWithGreetings = productListWithGreetings;
        }

        public String getNext() {
            return next;
        }

        public ProductListWithGreetings getProductListWithGreetings() {
            return productListWithGreetings;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class PromotedProducts {
        /**
         * Parses start_datetime and end_datetime. The trailing Z is quoted, so it is matched as a
         * literal character and the text is read in the device's default time zone, as are the
         * Calendar month lookups below.
         */
        private final SimpleDateFormat utcFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        /**
         * Full day, short month name and year, used for the end of the range.
         */
        private final SimpleDateFormat resultantFormat = new SimpleDateFormat(
                "dd MMM yyyy");
        private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        private final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM");
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("id")
        private String id;
        @SerializedName("start_datetime")
        private String startDateTime;
        @SerializedName("end_datetime")
        private String endDateTime;

        @SerializedName("products")
        private ArrayList<ProductData> products;

        public String getDescription() {
            return description;
        }

        /**
         * Builds a compact range label by comparing only the two Calendar months. If start day 05
         * and end day 20 fall in the same month, the label is '05 - 20' followed by the month and
         * year. Across months the start keeps its month, as in '28 Mar - 03 Apr' followed by the
         * year, with month names depending on locale. A parse failure or a missing timestamp is
         * printed and yields an empty string.
         */
        public String getFormattedDate() {
            try {
                Date start = utcFormat.parse(startDateTime);
                Calendar cal = Calendar.getInstance();
                cal.setTime(start);
                int startMonth = cal.get(Calendar.MONTH);

                Date end = utcFormat.parse(endDateTime);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(end);

                int endMonth = cal1.get(Calendar.MONTH);

                if (startMonth == endMonth) {
                    return dayFormat.format(start) + " - " + resultantFormat.format(utcFormat.parse(endDateTime));
                } else {
                    return dayMonthFormat.format(start) + " - " + resultantFormat.format(end);
                }
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
                return "";
            }
        }

        public String getId() {
            return id;
        }

        public List<ProductData> getProducts() {
            return products;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ProductList {
        @SerializedName("count")
        private int count;
        /**
         * Typed Object, so any JSON value is accepted as the link; hasNext only tests it for null.
         */
        @SerializedName("next")
        private Object next;
        @SerializedName("previous")
        private Object previous;
        @SerializedName("results")
        private ArrayList<ProductData> products;

        public ProductList() {
        }

        public ProductList(ArrayList<ProductData> products) {
            this.products = products;
        }

        public int getCount() {
            return count;
        }

        public Object getNext() {
            return next;
        }

        public Object getPrevious() {
            return previous;
        }

        public List<ProductData> getProducts() {
            return products;
        }

        public boolean hasNext() {
            return next != null;
        }
    }

    /**
     * Inner payload of HomeProductList, with its products under the product_list key. The
     * one-argument constructor wraps an existing list without JSON.
     */
    public static class ProductListWithGreetings {
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("title")
        private String title;
        @SerializedName("product_list")
        private ArrayList<ProductData> products;

        public ProductListWithGreetings() {
        }

        public ProductListWithGreetings(ArrayList<ProductData> products) {
            this.products = products;
        }

        public ArrayList<ProductData> getProducts() {
            return products;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
