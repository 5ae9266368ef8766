// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout item_notification that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.item_notification.view

import com.nordenix.R

/**
 * A missing view throws NullPointerException here, where the plugin's property returns null.
 */
val android.view.View.text_sent_date: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_sent_date)!!

val android.view.View.image_icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_icon)!!

val android.view.View.text_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_title)!!

val android.view.View.text_sent_time: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_sent_time)!!

val android.view.View.text_description: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_description)!!

val android.view.View.image_banner: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_banner)!!

val android.view.View.layout_chat_button: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_chat_button)!!

val android.view.View.button_further_details: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.button_further_details)!!
