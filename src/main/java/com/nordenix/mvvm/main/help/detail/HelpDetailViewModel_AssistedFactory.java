/*
 * Creates a HelpDetailViewModel from a SubCategory passed by the caller, combined with a
 * HelpRepository taken from the stored provider.
 */
package com.nordenix.mvvm.main.help.detail;

import com.nordenix.data.entities.SubCategory;
import com.nordenix.data.repositories.help.HelpRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpDetailViewModel_AssistedFactory implements HelpDetailViewModel.Factory {
  private final Provider<HelpRepository> helpRepository;

  public HelpDetailViewModel_AssistedFactory(Provider<HelpRepository> helpRepository) {
    this.helpRepository = helpRepository;
  }

  // The repository is drawn on each call, so every view model gets whatever the provider returns
  // at that moment.
  @Override
  public HelpDetailViewModel create(SubCategory subCategory) {
    return new HelpDetailViewModel(subCategory, helpRepository.get());
  }
}
