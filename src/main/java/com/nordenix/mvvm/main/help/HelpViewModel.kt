package com.nordenix.mvvm.main.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nordenix.data.entities.Category
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.SubCategory
import com.nordenix.data.entities.Success
import com.nordenix.data.repositories.help.HelpRepository
import com.nordenix.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the help categories as soon as the view model is created, so a screen observing it gets
 * data without asking.
 */
class HelpViewModel(private val helpRepository: HelpRepository) : ViewModel() {

    private var getCategoriesJob: Job? = null // job that loads categories
    val selectedCategory = MutableLiveData<Pair<Int, Category>?>(null)
    val showProgress = MutableLiveData<Boolean>()
    val showGetCategoriesError = MutableLiveData<Event<String>>() // there was an error getting the categories
    val categories = MutableLiveData<List<Category>>()
    val navigationCommand = MutableLiveData<Event<NavigationCommand>>()

    init {
        getHelp()
    }

    /**
     * Only launches the job to get categories if there's no other job already running
     * or there was an error with the current running job or it has completed.
     */
    private fun getHelp() {
        // A job that has finished or failed is no longer active, so a later call starts a fresh
        // load; a load still running is never duplicated.
        if (getCategoriesJob != null && getCategoriesJob!!.isActive) {
            return
        }
        // The returned job is not stored in getCategoriesJob, so the guard above only sees
        // whatever that field was last set to.
        launchGetCategories()
    }

    /**
     * Launches the job that gets the categories from the repository.
     */
    private fun launchGetCategories(): Job {
        // The repository call runs off the main thread; every LiveData write happens after
        // switching back to Main, because setting value is only allowed there.
        return viewModelScope.launch(Dispatchers.Default) {
            val getHelpResult = helpRepository.getCategories()
            withContext(Dispatchers.Main) {
                when (getHelpResult) {
                    is Success<List<Category>> -> {
                        showProgress.value = false


                        // sortedBy is stable, so categories with equal priority keep the order the
                        // repository returned.
                        val sortedCategories: List<Category> = getHelpResult.data.sortedBy {
                            it.priority // ascending order sorted by priority
                        }

                        // Selection is set before the list so observers of categories already find
                        // a valid selected index.
                        if (sortedCategories.isNotEmpty()) {
                            /**
                             * Index refers to the position of the item in the 'List<Category>' as
                             * it is used to forward an index for the position of the view in the
                             * 'RecyclerView' for the categories.
                             */
                            selectedCategory.value = Pair(0, sortedCategories.first()) // sets index to 0 when setting selection to the first category
                            categories.value = sortedCategories
                        } else {
                            // An empty result clears any earlier selection rather than leaving it
                            // pointing at a category that is gone.
                            selectedCategory.value = null // sets selection to null when there are no items in the list of categories
                            categories.value = listOf()
                        }
                    }

                    is ErrorResult -> {
                        showProgress.value = false
                        // An error with no message shows nothing to the user; only the progress
                        // flag changes.
                        getHelpResult.message?.let {
                            showGetCategoriesError.value = Event(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * @param index refers to the ordinal position of the item in the 'List<Category>' and not to the
     * position of the view in the 'RecyclerView' that the click event lands on.
     */
    fun onCategoryClicked(index: Int) {
        // get throws for an index outside the list; only a missing list is skipped by the safe
        // call.
        categories.value?.get(index)?.let {
            selectedCategory.value = Pair(index, it)
        }
    }

    /**
     * @param index refers to the ordinal position of the sub-category in the 'List<SubCategory> and
     * not to the position of the view in the 'RecyclerView' that the click event lands on.
     */
    fun onSubCategoryClicked(index: Int) {
        // An out-of-range index throws here as well; a missing selection or null subcategory list
        // makes this a no-op.
        val subCategory: SubCategory? = selectedCategory.value?.second
            ?.subcategories?.get(index)

        subCategory?.let {
            // Wrapped in Event so the navigation is handled once and not replayed when an observer
            // resubscribes.
            navigationCommand.value = Event(NavigationCommand.HelpDetail(it))
        }
    }
}
