/*
 * Base fragment with dependency injection that receives a ViewModel factory for subclasses to
 * create view models.
 */
package com.nordenix

import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import javax.inject.Inject

open class NordenixFragment : DaggerFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
