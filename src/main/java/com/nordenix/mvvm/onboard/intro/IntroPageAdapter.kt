/*
 * Supplies intro page views to a ViewPager, one for each IntroPage. A page's view is inflated and
 * filled the first time its position is requested, then cached by position and reused. destroyItem
 * only detaches the view from the container, so the cached view is added again on the next
 * instantiateItem for that position.
 */
package com.nordenix.mvvm.onboard.intro

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.nordenix.R
import com.nordenix.extensions.inflateView
import kotlinx.android.synthetic.main.fragment_intoduction.view.*

class IntroPageAdapter(private val introPages: List<IntroPage>) : PagerAdapter() {

    // There is one slot per page, and each stays null until that page is first built. The size is
    // fixed when the adapter is constructed.
    private val introPageViews: Array<View?> = arrayOfNulls(introPages.size)

    private fun getPage(position: Int, container: ViewGroup): View {
        var view = introPageViews[position]
        if (view == null) {
            view = container.inflateView(R.layout.fragment_intoduction)
            view.imageApp.setImageResource(introPages[position].imageRes)
            view.txtIntroHeader.setText(introPages[position].headerRes)
            view.txtIntroBody.setText(introPages[position].bodyRes)
            // isButtonVisible controls this label image. GONE also removes the space the image
            // would take.
            view.imageLabelNordenix.visibility = if (introPages[position].isButtonVisible) View.VISIBLE
            else View.GONE
            introPageViews[position] = view
        }
        return view
    }

    // This comparison works because instantiateItem returns the View itself as its key object.
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = introPages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = getPage(position, container)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
