/*
 * Loads the help content for one SubCategory and exposes progress, errors and the loaded result as
 * LiveData for the screen. The load starts from init as soon as the ViewModel is built. The
 * repository call runs in viewModelScope on the default dispatcher, and every LiveData write
 * switches to the main thread. The Factory lets assisted injection pass in the SubCategory, while
 * the repository comes from the graph.
 */
package com.nordenix.mvvm.main.help.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.SubCategory
import com.nordenix.data.entities.Success
import com.nordenix.data.repositories.help.HelpRepository
import com.nordenix.util.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HelpDetailViewModel @AssistedInject constructor(
    @Assisted subCategory: SubCategory,
    private val helpRepository: HelpRepository
) : ViewModel() {
    /**
     * Set to true when a load starts and back to false in both result branches.
     */
    val showProgress = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Event<String>>()
    /**
     * Its id is read when the job runs; reassigning it later does not reload, because only init
     * calls getSubcategory.
     */
    var subCategory = subCategory
    val subCategories = MutableLiveData<SubCategory>()
    private var getSubcategoryJob: Job? = null

    init {
        getSubcategory()
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(subCategory: SubCategory): HelpDetailViewModel
    }

    // Starts loading only when no load is already running
    private fun getSubcategory() {
        // A finished or cancelled job has isActive false, so a new load may start; the null check
        // runs first, so the !! is reached only when a job exists.
        if ((getSubcategoryJob != null) && (getSubcategoryJob?.isActive!!)) {
            return
        }
        getSubcategoryJob = launchSubCategoryJob()
    }

    /**
     * LiveData.value may only be set on the main thread, hence the withContext(Main) blocks around
     * the background work.
     */
    private fun launchSubCategoryJob() = viewModelScope.launch(Dispatchers.Default) {
        withContext(Dispatchers.Main) {
            showProgress.value = true
        }


        val result = helpRepository.getSubCategories(subCategory.id)

        withContext(Dispatchers.Main) {

            // An ErrorResult hides progress and posts showError; subCategories
            // keeps its previous value.
            when (result) {
                is Success -> {
                    showProgress.value = false
                    subCategories.value = result.data
                }
                is ErrorResult -> {
                    showProgress.value = false
                    // A null message becomes an empty string.
                    showError.value = Event(result.message.orEmpty())
                }
            }

        }

    }
}
