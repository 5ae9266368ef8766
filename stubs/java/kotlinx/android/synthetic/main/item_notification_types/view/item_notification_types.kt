// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout item_notification_types that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.item_notification_types.view

import com.nordenix.R

/**
 * A missing view throws, not null.
 */
val android.view.View.text_notification_type: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_notification_type)!!
