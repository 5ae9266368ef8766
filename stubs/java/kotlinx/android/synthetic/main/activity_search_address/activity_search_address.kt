// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout activity_search_address that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.activity_search_address

import com.nordenix.R

/**
 * A missing view throws here, where the plugin's property gives null.
 */
val android.app.Activity.input_search_address: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.input_search_address)!!

val android.app.Activity.rv_search_address_result: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_search_address_result)!!

val android.app.Activity.txt_use_current_location: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_use_current_location)!!

val android.app.Activity.layout_search_address: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_search_address)!!

val android.app.Activity.progress_bar_search_address: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar_search_address)!!

val android.app.Activity.view_stub_empty_search: android.view.ViewStub
    get() = findViewById<android.view.ViewStub>(R.id.view_stub_empty_search)!!
