/*
 * Event names passed to Amplitude as eventType strings. Each value is sent verbatim, so changing
 * one changes the recorded event name.
 */
package com.nordenix.common.amplitude

object EventType {

    /**
     * Code-verification events, split by auto-filled versus typed code.
     */
    const val VERIFICATION_AUTO_POPULATED_CODE = "verification_auto_populated_code"
    const val VERIFICATION_MANUAL_POPULATED_CODE = "verification_manual_populated_code"

    /**
     * Delivery address selection and saving events.
     */
    const val CURRENT_LOCATION_AS_DELIVERY_ADDRESS = "current_location_as_delivery_address"
    const val SEARCH_DELIVERY_ADDRESS = "search_delivery_address"
    const val CANCEL_NEW_DELIVERY_ADDRESS_SAVE_PROCESS = "cancel_new_delivery_address_save_process"
    const val SAVE_NEW_DELIVERY_ADDRESS = "save_new_delivery_address"

    const val NEW_STORE_DETAILS = "new_store_details"
    /**
     * Used by AmplitudeImpl.trackStore.
     */
    const val SELECTED_STORE_DETAILS = "selected_store_details"

    /**
     * Account lifecycle events; values here are lowercase snake_case.
     */
    const val SIGNED_UP_USER_DETAILS = "signed_up_user_details"
    const val LOGIN_USER_DETAILS = "login_user_details"
    const val LOGOUT_USER_DETAILS = "logout_user_details"
    const val FORGET_PASSWORD_USER_DETAILS = "forget_password_user_details"

    /**
     * Help flow events; from here on, values use capitalized words.
     */
    const val MAIN_TAB_HELP = "Main_Help"
    const val HELP_CATEGORY = "Help_category"
    const val HELP_SUB_CATEGORY = "Help_subcategory"
    const val HELP_QUESTION = "Help_question"
    const val HELP_CHAT = "Help_chat"
    const val HELP_DETAIL_CHAT = "Chat_Help_Detail"


    /**
     * Rating prompt outcomes.
     */
    const val PLAY_STORE_RATING_LATER = "Playstore_rating_later"
    const val PLAY_STORE_RATING_CONTINUE = "Playstore_rating_continue"
    const val PLAY_STORE_RATING_CLOSE = "Playstore_rating_close"

    /**
     * Ends in a hyphen; it is also the prefix of the next two values.
     */
    const val NOTIFICATIONS = "Notifs_Center-"
    const val NOTIFICATIONS_TYPE_CLICKED = "Notifs_Center-Type_Clicked"
    const val NOTIFICATIONS_CHAT_CS = "Notifs_Center-Chat_CS"

    /**
     * Home screen events; some values contain spaces, which are kept as-is.
     */
    const val HOME_NOTIFICATIONS = "Home_Notification_Center"
    const val HOME_SEARCH = "Home_Search"
    const val HOME_TROLI = "Home_Troli-Pesan"
    const val HOME_VIEW_REWARDS = "Home_Lihat Hadiah"
    const val HOME_NEXT_ORDER = "Home_Next order"
    const val HOME_BANNER = "Home_Banner"
    const val HOME_VIEW_CATEGORY_ITEM = "Home_Kategori"
    const val HOME_CATALOG = "Home_Katalog"
    const val HOME_VIEW_NEW_PRODUCT_ITEM = "Home_P-Baru_Item"
    const val HOME_VIEW_ALL_NEW_PRODUCT = "Home_P-Baru_Semua"
    const val HOME_VIEW_POPULAR_PRODUCT_ITEM = "Home_P-Populer_Item"
    const val HOME_VIEW_ALL_POPULAR_PRODUCT = "Home_P-Populer_Semua"
    const val HOME_VIEW_HOT_PRODUCT_ITEM = "Home_P-Pilihan_Item"
    const val HOME_VIEW_ALL_HOT_PRODUCT = "Home_P-Pilihan_Semua"
    const val HOME_VIEW_RECOMMENDED_PRODUCT_ITEM = "Home_P-Rekomen_Item"
    const val HOME_VIEW_ALL_RECOMMENDED_PRODUCT = "Home_P-Rekomen_Semua"
    /**
     * Add-to-cart from home, distinct from HOME_PRODUCT_ITEM below.
     */
    const val HOME_ADD_TO_CART = "Home_Item_Tambah"
    const val HOME_PRODUCT_ITEM = "Home_P-Item"
    const val HOME_MORE_PRODUCTS = "Home_Produk lainnya"
}
