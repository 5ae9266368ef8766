// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout activity_add_edit_address_detail that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.activity_add_edit_address_detail

import com.nordenix.R

/**
 * Unlike the plugin, which caches each view per activity after its first lookup and gives null for
 * an id missing from the layout, each property here looks the view up on every read and throws
 * NullPointerException via !! when it is absent.
 */
val android.app.Activity.image_location_back: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_location_back)!!

val android.app.Activity.txt_change_location: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_change_location)!!

val android.app.Activity.btn_address_detail_save: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_address_detail_save)!!

val android.app.Activity.view_show_more: android.view.View
    get() = findViewById<android.view.View>(R.id.view_show_more)!!

val android.app.Activity.scroll_view_address_detail: android.widget.ScrollView
    get() = findViewById<android.widget.ScrollView>(R.id.scroll_view_address_detail)!!

val android.app.Activity.layout_address_detail_button: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_address_detail_button)!!

val android.app.Activity.txt_selected_address: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_selected_address)!!

val android.app.Activity.txt_location_type: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_location_type)!!

val android.app.Activity.txt_road_type: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_road_type)!!

val android.app.Activity.input_note: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.input_note)!!

val android.app.Activity.input_recipient_name: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.input_recipient_name)!!

val android.app.Activity.input_recipient_phone: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.input_recipient_phone)!!

val android.app.Activity.switch_set_as_default: android.widget.CompoundButton
    get() = findViewById<android.widget.CompoundButton>(R.id.switch_set_as_default)!!

val android.app.Activity.layout_default_address: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_default_address)!!

val android.app.Activity.progress_bar_address_detail: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar_address_detail)!!

val android.app.Activity.txt_address_detail_phone_error: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_address_detail_phone_error)!!
