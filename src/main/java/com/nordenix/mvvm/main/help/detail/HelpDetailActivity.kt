/*
 * Shows one help sub-category and its questions, using the SubCategory passed in the intent by
 * createIntent. onCreate inflates the layout and calls init, which sets up the question list and
 * chat button. It then observes the view model, built lazily from the same extra. showProgress
 * swaps the spinner with the content views, each subCategories value is drawn by
 * renderSubCategory, and showError raises an alert.
 */
package com.nordenix.mvvm.main.help.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.nordenix.R
import com.nordenix.NordenixActivity
import com.nordenix.common.amplitude.Amplitude
import com.nordenix.cs_chat.SupportChatActivity
import com.nordenix.data.entities.Question
import com.nordenix.data.entities.SubCategory
import com.nordenix.extensions.gone
import com.nordenix.extensions.visible
import com.nordenix.util.EventObserver
import com.nordenix.util.ImageLoader

class HelpDetailActivity : NordenixActivity() {
    /**
     * This is set from outside before onCreate runs. init uses it for both the adapter and the
     * chat click event, so an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var amplitude: Amplitude
    private var questionsAdapter: QuestionsAdapter? = null
    lateinit var helpDetailViewModelFactory: HelpDetailViewModel.Factory
    lateinit var imageLoader: ImageLoader
    /**
     * This is first accessed by the first observe call in init, after the factory field is set.
     * The !! throws if the intent lacks the KEY_SUB_CATEGORY extra.
     */
    private val viewModel: HelpDetailViewModel by lazy {
        helpDetailViewModelFactory.create(intent?.getParcelableExtra(KEY_SUB_CATEGORY)!!)
    }

    companion object {
        /**
         * Holds information about the selected [SubCategory] so we know whose details to render
         * and the list of related [Question]s to get.
         */
        const val KEY_SUB_CATEGORY = "key_sub_category"

        @JvmStatic
        fun createIntent(context: Context, subCategory: SubCategory): Intent =
            Intent(context, HelpDetailActivity::class.java).apply {
                putExtra(KEY_SUB_CATEGORY, subCategory)
            }
    }

    /**
     * A null category_icon skips loading and keeps whatever the image view already shows. A null
     * questions list leaves the adapter's current list unchanged.
     */
    private fun renderSubCategory(questions: SubCategory) {
        if (questions.category_icon != null) {
            imageLoader.loadImage(
                url = questions.category_icon,
                imageView = findViewById(R.id.image_category),
                imagePlaceholder = R.drawable.placeholder_categories,
                errorPlaceholder = R.drawable.placeholder_categories
            )
        }

        findViewById<TextView>(R.id.text_category_title).text = questions.category_title
        findViewById<TextView>(R.id.text_sub_category_title).text = questions.title
        findViewById<TextView>(R.id.text_sub_category_description).text = questions.description

        if (questions.questions != null) {
            questionsAdapter?.submitList(questions.questions)
        }
    }

    fun init() {
        val subCategory = intent?.getParcelableExtra<SubCategory>(KEY_SUB_CATEGORY)!!
        setToolbarTitle(subCategory.title)

        findViewById<RecyclerView>(R.id.rv_question_answers).apply {
            layoutManager = LinearLayoutManager(this@HelpDetailActivity)

            // The adapter starts empty and renderSubCategory fills it through submitList, so it
            // must exist before the subCategories observer fires.
            questionsAdapter = QuestionsAdapter(ArrayList<Question>(), amplitude)
            adapter = questionsAdapter
            isNestedScrollingEnabled = false
        }

        findViewById<RelativeLayout>(R.id.layout_chat_button).setOnClickListener {
            val profileInfo = HashMap<String, String>()
            // The tracked event carries the sub-category title under sub_category_name, and then
            // the support chat opens.
            profileInfo["sub_category_name"] = subCategory.title

            amplitude.trackEvent(
                "Chat_Help_Detail", profileInfo
            )
            SupportChatActivity.startActivity(this@HelpDetailActivity)
        }

        // True hides the details card, question list and chat controls and shows the spinner;
        // false does the reverse.
        viewModel.showProgress.observe(this, { showProgress ->
            if (showProgress) { // is loading data...
                findViewById<MaterialCardView>(R.id.card_category_details).gone()
                findViewById<RecyclerView>(R.id.rv_question_answers).gone()
                findViewById<RelativeLayout>(R.id.layout_chat_button).gone()
                findViewById<TextView>(R.id.text_chat).gone()

                findViewById<ProgressBar>(R.id.progress_sub_category).visible()
            } else { // done loading data
                findViewById<ProgressBar>(R.id.progress_sub_category).gone()

                findViewById<MaterialCardView>(R.id.card_category_details).visible()
                findViewById<RecyclerView>(R.id.rv_question_answers).visible()
                findViewById<RelativeLayout>(R.id.layout_chat_button).visible()
                findViewById<TextView>(R.id.text_chat).visible()
            }
        })

        viewModel.subCategories.observe(this, {
            renderSubCategory(it)
        })

        // The event's content is ignored, so every error shows the same server-not-responding
        // alert.
        viewModel.showError.observe(this, EventObserver {
            showAlertDialog(R.string.alert_server_not_responding)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_details)
        displayUpButton()
        // init must follow setContentView, because each findViewById in it reads views from
        // activity_help_details.
        init()
    }
}
