// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout item_question_answer that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.item_question_answer.view

import com.nordenix.R

/**
 * A missing view throws here, where the plugin gives null.
 */
val android.view.View.text_question: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_question)!!

val android.view.View.text_answer: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_answer)!!

val android.view.View.layout_question: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_question)!!

val android.view.View.layout_answer: com.nordenix.customs.expandablelayout.ExpandableRelativeLayout
    get() = findViewById<com.nordenix.customs.expandablelayout.ExpandableRelativeLayout>(R.id.layout_answer)!!

val android.view.View.image_arrow: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_arrow)!!
