/*
 * Declares, with bodies left abstract, which class stands behind each of three ViewModel Factory
 * interfaces: each method returns the interface and takes the matching _AssistedFactory class as
 * its parameter. Because the only constructor is private, the class cannot be instantiated or
 * extended from outside itself, so it serves only as a set of declarations.
 */
package com.nordenix.mvvm.inject;

import com.nordenix.mvvm.address.detail.AddEditAddressDetailViewModel;
import com.nordenix.mvvm.address.detail.AddEditAddressDetailViewModel_AssistedFactory;
import com.nordenix.mvvm.address.search.SearchAddressViewModel;
import com.nordenix.mvvm.address.search.SearchAddressViewModel_AssistedFactory;
import com.nordenix.mvvm.main.help.detail.HelpDetailViewModel;
import com.nordenix.mvvm.main.help.detail.HelpDetailViewModel_AssistedFactory;

public abstract class AssistedInject_AppAssistedModule {
    private AssistedInject_AppAssistedModule() {
    }

    /**
     * The parameter type is the class that builds the view model, and the return type is the
     * interface other classes ask for.
     */
    abstract SearchAddressViewModel.Factory bind_com_nordenix_mvvm_address_search_SearchAddressViewModel(final SearchAddressViewModel_AssistedFactory factory);

    abstract AddEditAddressDetailViewModel.Factory bind_com_nordenix_mvvm_address_detail_AddEditAddressDetailViewModel(final AddEditAddressDetailViewModel_AssistedFactory factory);

    abstract HelpDetailViewModel.Factory bind_com_nordenix_mvvm_main_help_detail_HelpDetailViewModel(final HelpDetailViewModel_AssistedFactory factory);
}
