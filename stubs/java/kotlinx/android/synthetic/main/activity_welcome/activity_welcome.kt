// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout activity_welcome that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.activity_welcome

import com.nordenix.R

/**
 * Each access calls findViewById again, with no cache.
 */
val android.app.Activity.input_base_url: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.input_base_url)!!

val android.app.Activity.button_signin: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.button_signin)!!

val android.app.Activity.button_signup: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.button_signup)!!
