// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout fragment_intoduction that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.fragment_intoduction.view

import com.nordenix.R

/**
 * A missing view throws here, where the plugin gives null.
 */
val android.view.View.imageApp: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imageApp)!!

val android.view.View.txtIntroHeader: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtIntroHeader)!!

val android.view.View.txtIntroBody: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtIntroBody)!!

val android.view.View.imageLabelNordenix: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imageLabelNordenix)!!
