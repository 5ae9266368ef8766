/*
 * Defines string constants naming user-interface events, grouped by screen: address, add-product,
 * the two cart steps, change-order, main tabs, home, favorites, promo, product, search, support
 * chat, account, points, orders, outlet, complaints, employees, invoices, rewards and store-data
 * reminders. The interface has no methods and holds no state, so other code only reads these
 * values by name. Most values follow a screen prefix, an underscore, then an action, though
 * spacing, hyphens and letter case vary from entry to entry.
 */
package com.nordenix.addons.amplitude;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant
 * String. The compiler copies its text into every class that references it, so after changing a
 * value, recompile those classes or they keep the old text.
 */
public interface AmplitudeEvents {
    /**
     * Java strings compare by exact characters, so changing only the case of a value produces a
     * different string; for example "Alamat_back" does not equal "alamat_back". Keep spelling and
     * case intact when editing.
     */
    String ADDRESS_BACK = "Alamat_back";
    String ADDRESS_EDIT = "Alamat_ubah";
    String ADDRESS_ADD = "Alamat_tambah";
    String BACK_BUTTON_ADDRESS_DETAIL = "back_button_address_detail";
    /**
     * The dialog entries use lower-case, underscore-only values, unlike the three screen entries
     * above, which start with a capitalised word.
     */
    String ADDRESS_DIALOG_SAVE = "address_save";
    String ADDRESS_DIALOG_ADD = "address_add";
    String ADDRESS_DIALOG_EDIT = "address_edit";
    String ADDRESS_DIALOG_CLEAR = "address_clear";
    String ADDRESS_LOCATION = "address_location";
    String SEARCH_LOCATION_AUTO_COMPLETE = "search_location_auto_complete";

    /**
     * These values share the prefix "Troli_tambah-" and put a hyphen before the action instead of
     * a second underscore. Splitting "Troli_tambah-Back" on its underscore gives only two parts,
     * "Troli" and "tambah-Back".
     */
    String ADD_PRODUCT_BACK = "Troli_tambah-Back";
    String ADD_PRODUCT_VIEW_ALL_CATEGORY = "Troli_tambah-Kategori-More";
    String ADD_PRODUCT_SCROLL_CATEGORY = "Troli_tambah-Kategori-Scroll";
    String ADD_PRODUCT_SCROLL_SUBCATEGORY = "Troli_tambah-SubKategori-Scroll";
    String ADD_PRODUCT_SAVE = "Troli_tambah-Simpan";
    String ADD_PRODUCT_VIEW = "Troli_tambah-Pilihan";
    String ADD_PRODUCT_SEARCH = "Troli_tambah-Search";

    /**
     * Both values contain a space inside the prefix, so the part before the underscore is
     * "Konfirmasi Penukaran".
     */
    String CONFIRM_REDEMPTION_EXCHANGE = "Konfirmasi Penukaran_Tukar";
    String CONFIRM_REDEMPTION_CANCEL = "Konfirmasi Penukaran_Batal";

    /**
     * These three entries each carry a different prefix and belong to no larger group.
     */
    String SIGN_UP_REQUEST_RESEND_CONE = "Resend_Verification_Code";
    String POINT_HISTORY_BANNER = "Point History_Banner";
    String RESET_PASSWORD_SAVE = "ResetPassword_simpan";

    /**
     * The first cart step mixes prefixes: four values start with "Cart-1_" and two start with
     * "Troli-1_". A filter on either prefix alone therefore misses part of this group.
     */
    String CART_DETAIL_1_CHANGE_QUANTITY = "Cart-1_Edit quantity";
    String CART_DETAIL_1_DELETE_PRODUCT_ITEM = "Cart-1_Hapus";
    String CART_DETAIL_1_NEXT_PROCESS = "Cart-1_Lanjut";
    String CART_DETAIL_1_BACK = "Troli-1_Back";
    String CART_DETAIL_1_SELECT_ARRIVAL_DATE = "Troli-1_Sampai-tanggal";
    String CART_DETAIL_1_ADD_PRODUCT = "Cart-1_Tambah Barang";

    /**
     * Popup entries in the second step use "Cart-2-confirm_" rather than "Cart-2_", so the two
     * popup values sit apart from the other seven under a prefix filter.
     */
    String CART_DETAIL_2_SHOW_ALL_PRODUCTS = "Cart-2_Rincian pesanan";
    String CART_DETAIL_2_BACK = "Cart-2_Back";
    String CART_DETAIL_2_CHOOSE_PROMO = "Cart-2_Semua promo";
    String CART_DETAIL_2_APPLY_PROMO = "Cart-2_Lihat Promo";
    String CART_DETAIL_2_REMOVE_PROMO = "Cart-2_Remove Promo";
    String CART_DETAIL_2_CHANGE_ADDRESS = "Cart-2_Ganti alamat";
    String CART_DETAIL_2_CHANGE_WRT = "Cart-2_Pilih WRT";
    String CART_DETAIL_2_CHANGE_DATE = "Cart-2_Pilih tanggal";
    String CART_DETAIL_2_ORDER_NOW = "Cart-2_Pesan sekarang";
    String CART_DETAIL_2_POPUP_CHANGE_ORDER = "Cart-2-confirm_Cek lagi";
    String CART_DETAIL_2_POPUP_CONFIRM_ORDER = "Cart-2-confirm_Pesan";

    /**
     * The constant names reuse CART_DETAIL_1 and CART_DETAIL_2, but the values use several
     * prefixes: "Ubah_", "Ubah delete_", "Ubah back_", "Ubah-2_", "Ubah fail_" and "Ubah-2
     * confirm_". For example, the step-2 REMOVE_PROMO value falls under "Ubah fail_", not
     * "Ubah-2_".
     */
    String CART_DETAIL_1_CHANGE_ORDER_DELETE_ITEM = "Ubah_Hapus";
    String CART_DETAIL_1_CHANGE_ORDER_LAST_ITEM_ALERT = "Ubah delete_Back";
    String CART_DETAIL_1_CHANGE_ORDER_CHANGE_QUANTITY = "Ubah_Edit quantity";
    String CART_DETAIL_1_CHANGE_ORDER_BACK = "Ubah_Back";
    String CART_DETAIL_1_CHANGE_ORDER_CONFIRM = "Ubah_Lanjut";
    String CART_DETAIL_1_CHANGE_ORDER_ADD_MORE_PRODUCTS = "Ubah_Tambah Barang";
    String CART_DETAIL_1_CHANGE_ORDER_BACK_CANCEL = "Ubah back_cancel";
    String CART_DETAIL_1_CHANGE_ORDER_BACK_CONFIRM = "Ubah back_out";
    String CART_DETAIL_2_CHANGE_ORDER_SHOW_ALL_PRODUCTS = "Ubah-2_Rincian barang";
    String CART_DETAIL_2_CHANGE_ORDER_BACK = "Ubah-2_Back";
    String CART_DETAIL_2_CHANGE_ORDER_REMOVE_PROMO = "Ubah fail_Lanjut";
    String CART_DETAIL_2_CHANGE_ORDER_ADD_MORE_PRODUCTS = "Ubah fail_Tambah Barang";
    String CART_DETAIL_2_CHANGE_ORDER_FAILED = "Ubah fail_back to order";
    String CART_DETAIL_2_CHANGE_ORDER_ORDER_NOW = "Ubah-2_Ubah sekarang";
    String CART_DETAIL_2_CHANGE_ORDER_POPUP_CHANGE_ORDER = "Ubah-2 confirm_Cek lagi";
    String CART_DETAIL_2_CHANGE_ORDER_POPUP_CONFIRM_ORDER = "Ubah-2 confirm_Ubah";

    /**
     * There is one value per main tab, five in all, each prefixed "Main_".
     */
    String MAIN_TAB_HOME = "Main_Home";
    String MAIN_TAB_PRODUCT = "Main_Product";
    String MAIN_TAB_ORDER = "Main_Order";
    String MAIN_TAB_AKUN = "Main_Akun";
    String MAIN_TAB_HELP = "Main_Help";

    /**
     * Four product sections each have two entries: an item value ending "_Item" and a view-all
     * value ending "_Semua". For example, "Home_P-Baru_Item" is paired with "Home_P-Baru_Semua".
     */
    String HOME_SEARCH = "Home_Search";
    String HOME_VIEW_REWARDS = "Home_Lihat Hadiah";
    String HOME_VIEW_HOT_PRODUCT_ITEM = "Home_P-Pilihan_Item";
    String HOME_VIEW_NEW_PRODUCT_ITEM = "Home_P-Baru_Item";
    String HOME_VIEW_POPULAR_PRODUCT_ITEM = "Home_P-Populer_Item";
    String HOME_VIEW_RECOMMENDED_PRODUCT_ITEM = "Home_P-Rekomen_Item";
    String HOME_PRODUCT_ITEM = "Home_P-Item";
    String HOME_VIEW_ALL_HOT_PRODUCT = "Home_P-Pilihan_Semua";
    String HOME_VIEW_ALL_NEW_PRODUCT = "Home_P-Baru_Semua";
    String HOME_VIEW_ALL_POPULAR_PRODUCT = "Home_P-Populer_Semua";
    String HOME_VIEW_ALL_RECOMMENDED_PRODUCT = "Home_P-Rekomen_Semua";
    String HOME_MORE_PRODUCTS = "Home_Produk lainnya";
    String HOME_VIEW_CATEGORY_ITEM = "Home_Kategori";
    String HOME_CATALOG = "Home_Katalog";
    String HOME_TROLI = "Home_Troli-Pesan";
    String HOME_NEXT_ORDER = "Home_Next order";
    String HOME_ADD_TO_CART = "Home_Item_Tambah";
    String HOME_BANNER = "Home_Banner";

    /**
     * All four favorites values share the prefix "Favorite_".
     */
    String FAVORITE_ITEM = "Favorite_Item";
    String FAVORITE_ADD_TO_CART = "Favorite_Tambah-troli";
    String FAVORITE_VIEW_CART = "Favorite_Troli-Proses";
    String FAVORITE_SEARCH = "Favorite_Search";


    /**
     * Promo values use four prefixes ("Promo-detail_", "Promo_", "Use promo_" / "Use Promo_" and
     * "Promo Failed_"), and "Promo-back" has no underscore at all.
     */
    String PROMO_DETAIL_BACK = "Promo-detail_Back";
    String PROMO_DETAIL_USE_PROMO = "See Promo_Pakai Promo Ini";
    String PROMO_LIST_BACK = "Promo-back";
    String PROMO_LIST_ITEM_BODY = "Promo_Detail";
    String PROMO_LIST_MANUAL = "Promo_List-Use promo manually";
    String PROMO_USE_PROMO_FAILED = "Use promo_Failed";
    String PROMO_USE_PROMO_SUCCESS = "Use Promo_Success";
    String PROMO_USE_PROMO_FAILED_REMOVE_PROMO = "Promo Failed_Lanjut Tanpa Promo";
    String PROMO_USE_PROMO_FAILED_CHAT_CS = "Promo Failed_Chat CS";

    /**
     * The product list uses "Produk_". The detail entries below use "P-Detail_", so list and
     * detail events do not share a prefix.
     */
    String PRODUCT_SEARCH = "Produk_Search";
    String PRODUCT_ITEM = "Produk_Item";
    String PRODUCT_SCROLL_CATEGORY = "Produk_Kategori_Scroll";
    String PRODUCT_VIEW_ALL_CATEGORY = "Produk_Kategori_More";
    String PRODUCT_SCROLL_SUBCATEGORY = "Produk_Subkategori_Scroll";
    String PRODUCT_ADD_TO_CART = "Produk_Tambah";
    String PRODUCT_VIEW_CART = "Produk_Troli-Pesan";

    String PRODUCT_DETAIL_FAVORITE = "P-Detail_Like";
    String PRODUCT_DETAIL_ADD_TO_CART = "P-Detail_Tambah";
    String PRODUCT_DETAIL_GO_BACK = "P-Detail_Back";
    String PRODUCT_DETAIL_VIEW_CART = "P-Detail_Troli-Pesan";
    String PRODUCT_DETAIL_VIEW_SUPPLIER = "P-Detail_Lihat-supplier";

    /**
     * The two product-suggestion values differ only in their prefix, "SearchSuggestion_" versus
     * "SearchNotFound_". Both end in "Sarankan_Produk".
     */
    String SEARCH_ITEM = "Search_item";
    String SEARCH_ADD_TO_CART = "Search_Tambah-troli";
    String SEARCH_SUGGESTION_PRODUCT_REQUEST = "SearchSuggestion_Sarankan_Produk";
    String SEARCH_NOT_FOUND_PRODUCT_REQUEST = "SearchNotFound_Sarankan_Produk";
    /**
     * Unlike its neighbours, this value ends in an underscore and has no action word after it.
     */
    String SUPPORT_CHAT_STATUS = "Chat_status_";
    /**
     * The remaining chat values all start with "Chat_". The two permission entries share
     * "Chat_image_permission_" and end in "share" or "back".
     */
    String SUPPORT_CHAT_START_CHAT = "Chat_start";
    String SUPPORT_CHAT_INACTIVE = "Chat_inactive";
    String SUPPORT_CHAT_END_CHAT = "Chat_end";
    String SUPPORT_CHAT_ATTACHMENT = "Chat_attachment";
    String SUPPORT_CHAT_STORAGE_PEERMISSION = "Chat_image_permission_share";
    String SUPPORT_CHAT_STORAGE_PEERMISSION_BACK = "Chat_image_permission_back";
    String SUPPORT_CHAT_END_CHAT_BACK = "Chat_end_back";
    String SUPPORT_CHAT_END_CHAT_CONFIRMED = "Chat_end_confirmed";
    String SUPPORT_CHAT_SEND_OFFLINE_MESSAGE = "Chat_send_message";
    String SUPPORT_CHAT_SEND_OFFLINE_MESSAGE_SUCCESS = "Chat_send_message_success";
    String SUPPORT_CHAT_LEAVE_MESSAGE = "Chat_leave_message";
    String PRODUCT_REQUEST_SAVE = "SarankanProduk_Simpan";

    /**
     * This is a single entry whose prefix is "Invoice_".
     */
    String INVOCE_VIEW_INVOICE_DETAILS = "Invoice_lihat_DetailInvoice";

    /**
     * The list and detail terms-button values differ only in their last word: "Ubah_Mulai list"
     * versus "Ubah_Mulai detail".
     */
    String ORDER_LIST_CHANGE_ORDER_TERMS_CONDITIONS_BUTTON = "Ubah_Mulai list";
    String ORDER_LIST_CHANGE_ORDER_BUTTON = "Order_Ubah pesanan";

    String ORDER_DETAIL_CHANGE_ORDER_TERMS_CONDITIONS_BUTTON = "Ubah_Mulai detail";
    String ORDER_DETAIL_CHANGE_ORDER_TERMS_CONDITIONS_CANCEL = "Ubah_Mulai-cancel";
    String ORDER_DETAIL_CHANGE_ORDER_BUTTON = "Pesanan detail_Ubah";

    /**
     * Account menu entries share "Akun_". The two profile-edit entries use "ProfilDiri_", and the
     * save value extends the edit value with "_Simpan".
     */
    String ACCOUNT_VIEW_OUTLET_PROFILE = "Akun_lihat_ProfilUsaha";
    String ACCOUNT_EMPLOYEE_LIST = "Akun_Daftar_karyawan";
    String ACCOUNT_HELP = "Akun_Bantuan";
    String ACCOUNT_INVITE_OTHER = "Akun_UndangTeman";
    String ACCOUNT_CONTACT_US = "Akun_HubungiKami";
    String ACCOUNT_TERMS = "Akun_SandK";
    String ACCOUNT_PROFILE_LOGOUT = "Akun_keluar";
    String ACCOUNT_CHANGE_OUTLET = "Akun_GantiUsaha";
    String ACCOUNT_VIEW_USER_PROFILE = "Akun_lihat_ProfilDiri";
    String ACCOUNT_VIEW_INVOICES = "Akun_lihat_Invoice";
    String ACCOUNT_PROFILE_EDIT = "ProfilDiri_ubah";
    String ACCOUNT_PROFILE_EDIT_SAVE = "ProfilDiri_ubah_Simpan";

    /**
     * The point entries share the prefix "Nordenix Point_", which contains a space. The
     * out-of-stock value is the reward-detail value plus "_Habis".
     */
    String NORDENIX_POINT_HISTORY = "Nordenix Point_Riwayat Poin";
    String NORDENIX_POINT_REWARD_DETAIL = "Nordenix Point_Reward Detail";
    String NORDENIX_POINT_OUT_OF_STOCK_REWARD_DETAIL = "Nordenix Point_Reward Detail_Habis";
    String NORDENIX_POINT_MY_REWARDS_TAB = "Nordenix Point_Hadiah Saya";
    String REWARD_DETAIL_REDEMPTION_FAILED = "Tukar Poin_Gagal";

    String ORDER_DETAILS_CHANGE_ORDER_SUCCESS_ORDER_DETAILS = "Ubah success_order detail";
    String ORDER_DETAILS_CHANGE_ORDER_SUCCESS_POPUP_CLOSE="Ubah success_close";
    String ORDER_DETAILS_CHAT = "Pesanan-detail_Chat";

    /**
     * Each order tab has a tab value and an item value, which is the tab value plus "_Item". For
     * example, "Order_dalamProses" is paired with "Order_dalamProses_Item".
     */
    String ORDER_LIST_TAB_IN_PROCESS = "Order_dalamProses";
    String ORDER_LIST_TAB_IN_PROCESS_VIEW_ITEM = "Order_dalamProses_Item";
    String ORDER_LIST_TAB_COMPLETED = "Order_riwayatOrder";
    String ORDER_LIST_TAB_COMPLETED_VIEW_ITEM = "Order_riwayatOrder_Item";

    String ORDER_DETAILS_SUCCESS_ORDER_DETAILS = "Success_order detail";
    String ORDER_DETAILS_SUCCESS_POPUP_CLOSE="Success_close";
    String ORDER_DETAILS_BACK = "Pesanan-detail_Back";

    /**
     * Outlet profile entries use "ProfilUsaha_" and outlet selection entries use "PilihUsaha_".
     * The edit-save value starts with "UbahProfilUsaha_".
     */
    String OUTLET_EDIT_PROFILE_SAVE = "UbahProfilUsaha_Simpan";
    String OUTLET_PROFILE_EDIT = "ProfilUsaha_ubah";
    String OUTLET_PROFILE_VIEW_SALDO_NORDENIX = "ProfilUsaha_lihat_Saldo";
    String OUTLET_PROFILE_CHANGE_ADDRESS = "ProfilUsaha_ubah_Alamat";
    String OUTLET_PROFILE_BACK = "ProfilUsaha_back";
    String OUTLET_MANAGEMENT_ITEM = "PilihUsaha_item";
    String OUTLET_MANAGEMENT_BACK = "PilihUsaha_back";

    /**
     * Each of the two report values joins a tab name, "DetailOrder" and "komplain" with
     * underscores. Complaint-screen values share "Komplain_".
     */
    String ORDER_LIST_TAB_COMPLETED_VIEW_ITEM_REPORT = "riyawatOrder_DetailOrder_komplain";
    String ORDER_LIST_TAB_IN_PROCESS_VIEW_ITEM_REPORT = "dalamProses_DetailOrder_komplain";
    String ORDER_COMPLAINT_DETAIL_ITEM_REPORT = "Komplain_laporkan";
    String ORDER_COMPLAINT_PRODUCT_ITEM = "Komplain_produk_item";
    String ORDER_COMPLAINT_DETAIL_ITEM = "Komplain_item";
    String ORDER_COMPLAINT_ADD_PRODUCT__ITEM = "Komplain_add_item";

    /**
     * All four employee-management values share "KelolaAnggota_".
     */
    String EMPLOYEE_MANAGEMENT_BACK = "KelolaAnggota_back";
    String EMPLOYEE_MANAGEMENT_DELETE = "KelolaAnggota_hapus";
    String EMPLOYEE_MANAGEMENT_EDIT = "KelolaAnggota_ubah";
    String EMPLOYEE_MANAGEMENT_INVITE_FRIEND = "KelolaAnggota_tambah";

    String OUTLET_LIST_ADD_NEW_OUTLET = "PilihUsaha_back";

    String INVOICE_DETAILS_SAVE_PDF = "DetailInvoice_Simpan_PDF";

    /**
     * Reward detail and redemption form values use prefixes that contain spaces: "Reward Detail_"
     * and "Form Pengiriman Hadiah_".
     */
    String REWARD_DETAIL_BACK = "Reward Detail_Back";
    String REWARD_DETAIL_EXCHANGE_POINT = "Reward Detail_Tukar Poin";
    String REDEMPTION_FORM_ADDRESS = "Form Pengiriman Hadiah_Alamat";
    String REDEMPTION_FORM_BACK = "Form Pengiriman Hadiah_Back";

    /**
     * The reminder values share the hyphenated prefix "IncompleteStoreDataReminder-". The NEXT
     * value is the SAVE value plus "_selanjutnya".
     */
    String INCOMPLETE_STORE_DATA_REMINDER_APPEAR = "IncompleteStoreDataReminder-Dialog_muncul";
    String INCOMPLETE_STORE_DATA_REMINDER_CHOOSE_BUSINESS_TYPE_SAVE = "IncompleteStoreDataReminder-Memilih_tipe_bisnis_simpan";
    String INCOMPLETE_STORE_DATA_REMINDER_CHOOSE_BUSINESS_TYPE_NEXT = "IncompleteStoreDataReminder-Memilih_tipe_bisnis_simpan_selanjutnya";

    /**
     * This value has no underscore or action part, unlike most values above.
     */
    String MAIN_CHAT = "Chat";
}
