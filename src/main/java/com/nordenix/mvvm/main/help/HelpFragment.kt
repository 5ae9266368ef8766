/*
 * Shows a help screen with up to three category cards, a selector image under the chosen card, up
 * to three sub-category rows, a chat button and a read button. onViewCreated calls init, which
 * wires clicks that pass 0-based card or row indices to HelpViewModel, then observes its LiveData.
 * Category lists fill the cards, (index, Category) pairs from selectedCategory highlight a card,
 * move the selector and fill the rows, showProgress swaps the scroll view for a spinner, and
 * one-shot events show an error toast or open the detail screen. The 1-based field
 * selectedCategory is written by the select handlers and read by renderCategories, so a fresh
 * category list redraws the rows of the card already chosen.
 */
package com.nordenix.mvvm.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.google.android.material.card.MaterialCardView
import com.nordenix.R
import com.nordenix.NordenixFragment
import com.nordenix.common.amplitude.Amplitude
import com.nordenix.cs_chat.SupportChatActivity
import com.nordenix.customs.VectorCompatTextView
import com.nordenix.data.entities.Category
import com.nordenix.data.entities.SubCategory
import com.nordenix.extensions.customTab
import com.nordenix.extensions.getColorCompat
import com.nordenix.extensions.gone
import com.nordenix.extensions.observeNonNull
import com.nordenix.extensions.toast
import com.nordenix.extensions.visible
import com.nordenix.mvvm.main.help.detail.HelpDetailActivity
import com.nordenix.util.EventObserver
import com.nordenix.util.ImageLoader
import javax.inject.Inject

class HelpFragment : NordenixFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var amplitude: Amplitude

    /**
     * Set in init; the click lambdas wired above that point only read it when tapped, which is
     * after the assignment has run.
     */
    private lateinit var viewModel: HelpViewModel

    /**
     * 1-based card number of the current selection, so it is compared with index + 1 in
     * renderCategories; the default 1 makes the first category's rows appear on the first load
     * before any tap.
     */
    private var selectedCategory = 1

    companion object {
        @JvmStatic
        fun newInstance(): HelpFragment {
            // Arguments get an empty Bundle, so the fragment reads no launch parameters.
            return HelpFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    /**
     * Animate the selector to the position of the selected category
     */
    private fun animateToCenterOfSelectedView(view: View) {
        // Cloning copies every constraint already in layout_topics, so only the selector's three
        // connections below change and the rest of the layout stays where it is.
        val set = ConstraintSet()
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.layout_topics))
        // Tying both START and END of the selector to the same sides of the card centres it
        // horizontally over that card.
        set.connect(
            requireView().findViewById<ImageView>(R.id.image_selected_category).id, ConstraintSet.START,
            view.id,
            ConstraintSet.START,
            0
        )
        set.connect(
            requireView().findViewById<ImageView>(R.id.image_selected_category).id, ConstraintSet.END,
            view.id,
            ConstraintSet.END,
            0
        )
        // The selector's top goes to the card's bottom, so it sits directly under the selected
        // card.
        set.connect(
            requireView().findViewById<ImageView>(R.id.image_selected_category).id, ConstraintSet.TOP,
            view.id,
            ConstraintSet.BOTTOM,
            0
        )

        val ts = ChangeBounds()
        ts.interpolator = AnticipateOvershootInterpolator(0.0f)
        ts.duration = 200

        // Finally use TransitionManager to apply the animation
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(R.id.layout_topics),
            ts
        )
        set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.layout_topics))
    }

    private fun init() {
        requireView().findViewById<RelativeLayout>(R.id.layout_chat_button).setOnClickListener {
            amplitude.trackEvent("Help_chat")
            SupportChatActivity.startActivity(requireContext())
        }

        // All cards start hidden; renderCategories reveals one card per category it receives, so
        // with two categories the third card stays gone.
        requireView().findViewById<MaterialCardView>(R.id.card_category_1).gone()
        requireView().findViewById<MaterialCardView>(R.id.card_category_2).gone()
        requireView().findViewById<MaterialCardView>(R.id.card_category_3).gone()

        requireView().findViewById<MaterialCardView>(R.id.card_category_1).setOnClickListener { viewModel.onCategoryClicked(0) }
        requireView().findViewById<MaterialCardView>(R.id.card_category_2).setOnClickListener { viewModel.onCategoryClicked(1) }
        requireView().findViewById<MaterialCardView>(R.id.card_category_3).setOnClickListener { viewModel.onCategoryClicked(2) }

        requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_1).setOnClickListener {
            viewModel.onSubCategoryClicked(
                0
            )
        }
        requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_2).setOnClickListener {
            viewModel.onSubCategoryClicked(
                1
            )
        }
        requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_3).setOnClickListener {
            viewModel.onSubCategoryClicked(
                2
            )
        }

        requireView().findViewById<Button>(R.id.button_read).setOnClickListener {
            customTab("https://www.helpdesk.example/help")
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HelpViewModel::class.java)

        // The pair's first value is the 0-based card index matching the click handlers above; any
        // other index is ignored by this when.
        viewModel.selectedCategory.observeNonNull(viewLifecycleOwner) {
            when (it.first) {
                0 -> onSelectCategory1(it.second)
                1 -> onSelectCategory2(it.second)
                2 -> onSelectCategory3(it.second)
            }
        }

        // Both this observer and renderCategories set the scroll view's visibility, so the state
        // left on screen depends on which of them ran last.
        viewModel.showProgress.observe(viewLifecycleOwner, Observer<Boolean> { show ->
            if (show) {
                requireView().findViewById<ScrollView>(R.id.scroll_view_help).gone()
                requireView().findViewById<ProgressBar>(R.id.progress_categories).visible()
            } else {
                requireView().findViewById<ScrollView>(R.id.scroll_view_help).visible()
                requireView().findViewById<ProgressBar>(R.id.progress_categories).gone()
            }
        })

        viewModel.categories.observe(viewLifecycleOwner, Observer<List<Category>> { categories ->
            renderCategories(categories)
        })

        viewModel.showGetCategoriesError.observe(viewLifecycleOwner, EventObserver {
            toast(requireContext(), getString(R.string.alert_server_not_responding))
        })

        // The function reference receives only the unhandled content of each event.
        viewModel.navigationCommand.observe(viewLifecycleOwner, EventObserver(::navigate))
    }

    private fun navigate(command: NavigationCommand) {
        // An EventObserver is being used, therefore the content, in this case the navigation command,
        // will only be consumed if it has not been handled yet
        when (command) {
            is NavigationCommand.HelpDetail -> {
                // Priority is sent as a string through the template, alongside the sub-category
                // title.
                amplitude.trackEvent(
                    "Help_subcategory", hashMapOf(
                        "sub_category_name" to command.subCategory.title,
                        "priority" to "${command.subCategory.priority}"
                    )
                )
                startActivity(
                    HelpDetailActivity.createIntent(requireContext(), command.subCategory)
                )
            }
        }
    }

    /**
     * Order matters: the field is set before the rows are drawn so a later renderCategories call
     * draws the same card's rows; then one stroke is accent and the other two transparent, and the
     * selector moves under this card.
     */
    private fun onSelectCategory1(category: Category) {
        trackCategoryEvent(category)
        selectedCategory = 1
        requireView().findViewById<MaterialCardView>(R.id.card_category_1)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorAccent))
        requireView().findViewById<MaterialCardView>(R.id.card_category_2)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorTransparent))
        requireView().findViewById<MaterialCardView>(R.id.card_category_3)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorTransparent))

        val card = requireView().findViewById<MaterialCardView>(R.id.card_category_1)
        animateToCenterOfSelectedView(card)
        renderSubCategories(category.subcategories)
    }

    /**
     * Same steps as onSelectCategory1, with card 2 stored as 2 and given the accent stroke.
     */
    private fun onSelectCategory2(category: Category) {
        trackCategoryEvent(category)
        selectedCategory = 2
        requireView().findViewById<MaterialCardView>(R.id.card_category_1)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorTransparent))
        requireView().findViewById<MaterialCardView>(R.id.card_category_2)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorAccent))
        requireView().findViewById<MaterialCardView>(R.id.card_category_3)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorTransparent))
        val card = requireView().findViewById<MaterialCardView>(R.id.card_category_2)
        animateToCenterOfSelectedView(card)
        renderSubCategories(category.subcategories)
    }

    /**
     * Same steps as onSelectCategory1, with card 3 stored as 3 and given the accent stroke.
     */
    private fun onSelectCategory3(category: Category) {
        trackCategoryEvent(category)
        selectedCategory = 3
        requireView().findViewById<MaterialCardView>(R.id.card_category_1)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorTransparent))
        requireView().findViewById<MaterialCardView>(R.id.card_category_2)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorTransparent))
        requireView().findViewById<MaterialCardView>(R.id.card_category_3)
            .setStrokeColor(requireContext().getColorCompat(R.color.colorAccent))
        val card = requireView().findViewById<MaterialCardView>(R.id.card_category_3)
        animateToCenterOfSelectedView(card)
        renderSubCategories(category.subcategories)
    }

    /**
     * Fills the cards by position: category at index i uses the card, image and title at index i
     * of the three lists built below.
     */
    private fun renderCategories(list: List<Category>) {
        // An empty list hides the whole scroll view and leaves the cards untouched.
        if (list.isNotEmpty()) {
            requireView().findViewById<ScrollView>(R.id.scroll_view_help).visible()

            val cards = listOf(
                requireView().findViewById<MaterialCardView>(R.id.card_category_1),
                requireView().findViewById<MaterialCardView>(R.id.card_category_2),
                requireView().findViewById<MaterialCardView>(R.id.card_category_3)
            )

            val images = listOf(
                requireView().findViewById<ImageView>(R.id.image_category_1),
                requireView().findViewById<ImageView>(R.id.image_category_2),
                requireView().findViewById<ImageView>(R.id.image_category_3)
            )

            val text = listOf(
                requireView().findViewById<TextView>(R.id.text_category_1),
                requireView().findViewById<TextView>(R.id.text_category_2),
                requireView().findViewById<TextView>(R.id.text_category_3)
            )

            list.forEachIndexed { index, category ->
                cards[index].visible()

                // The same placeholder drawable is passed twice to imageLoader, in the two
                // placeholder slots of its call, while the icon loads.
                imageLoader.loadImage(
                    category.icon,
                    images[index],
                    R.drawable.placeholder_categories,
                    R.drawable.placeholder_categories
                )
                text[index].text = category.title

                // Only the category whose card is selected draws rows; e.g. selectedCategory 2
                // with a list of three matches index 1, so the second category's sub-categories
                // are shown.
                if (selectedCategory == (index + 1)) {
                    renderSubCategories(category.subcategories)
                }
            }
        } else {
            requireView().findViewById<ScrollView>(R.id.scroll_view_help).gone()
        }
    }

    /**
     * Draws sub-category titles into the three fixed rows by position; a row's click sends its
     * index to the view model, not the SubCategory itself.
     */
    private fun renderSubCategories(list: List<SubCategory>) {
        // Hiding every row first clears leftovers: after a category with three sub-categories,
        // choosing one with a single entry leaves rows 2 and 3 hidden.
        requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_1).gone()
        requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_2).gone()
        requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_3).gone()

        val text = listOf(
            requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_1),
            requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_2),
            requireView().findViewById<VectorCompatTextView>(R.id.text_sub_category_3)
        )

        list.forEachIndexed { index, category ->
            text[index].visible()
            text[index].text = category.title
        }
    }

    /**
     * Logs each category selection with its title and its priority turned into a string.
     */
    private fun trackCategoryEvent(category: Category) {
        amplitude.trackEvent(
            "Help_category", hashMapOf(
                "category_name" to category.title,
                "priority" to "${category.priority}"
            )
        )
    }

    /**
     * attachToRoot is false because the fragment system adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init calls requireView throughout, so it has to run here, once the view exists, and not
        // in onCreate.
        init()
    }
}
