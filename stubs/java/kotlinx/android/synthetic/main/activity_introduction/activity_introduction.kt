// Stand-in for the Kotlin Android Extensions plugin (not available for this Kotlin version): the
// synthetic view properties of layout activity_introduction that the code uses, each a findViewById.
package kotlinx.android.synthetic.main.activity_introduction

import com.nordenix.R

/**
 * A missing view throws here, where the plugin's property gives null.
 */
val android.app.Activity.viewPagerIntro: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerIntro)!!

val android.app.Activity.viewpagerIndicator: com.nordenix.customs.pageindicator.ViewPagerIndicator
    get() = findViewById<com.nordenix.customs.pageindicator.ViewPagerIndicator>(R.id.viewpagerIndicator)!!

val android.app.Activity.button_signin: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.button_signin)!!

val android.app.Activity.button_next: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.button_next)!!
