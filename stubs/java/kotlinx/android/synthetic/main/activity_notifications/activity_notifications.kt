// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout activity_notifications that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.activity_notifications

import com.nordenix.R

/**
 * Each access calls findViewById again, where the plugin caches Activity views.
 */
val android.app.Activity.rv_notifications_filters: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_notifications_filters)!!

val android.app.Activity.rv_notifications: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_notifications)!!

val android.app.Activity.button_go_back: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.button_go_back)!!

val android.app.Activity.layout_notifis_empty: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_notifis_empty)!!

val android.app.Activity.progress_bar_notifications: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar_notifications)!!
