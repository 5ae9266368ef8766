package com.nordenix.mvvm.inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds each view model from the provider bound to its class (or to a superclass of it).
 */
class NordenixViewModelFactory @Inject constructor(
    private val creators: Map<out Class<out ViewModel>, Provider<out ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins. Otherwise the first key that is a subclass of modelClass is used, in
        // map order, so two such subclasses make the pick depend on that order.
        val creator = creators.entries.firstOrNull { it.key == modelClass }?.value
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Each call builds a new instance from the provider.
        return creator.get() as T
    }
}
