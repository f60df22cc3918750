/*
 * Builds SaleDialogViewModel from six providers, one per constructor argument in the constructor's
 * order. Each get() asks every provider again and makes a new view model. Nothing is shared
 * between calls except what the providers themselves hand back.
 */
package org.melvorix.dravenor.sale.presentation.dialog.sale;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.melvorix.dravenor.domain.model.HistoryItemModel;
import org.melvorix.dravenor.sale.presentation.HistoryItemToSaleTransformer;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import resources.ResourceManager;

/** Dagger-style factory of SaleDialogViewModel: a new one per get(). */
public final class SaleDialogViewModel_Factory implements Factory<SaleDialogViewModel> {
  /**
   * Providers are stored, not called, so nothing is resolved until get().
   */
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<HistoryItemModel> historyItemProvider;
  /**
   * Boolean and Double are unboxed when passed to the Kotlin constructor, so a provider returning
   * null makes get() throw NullPointerException.
   */
  private final Provider<Boolean> isFilterMultiChoiceProvider;
  private final Provider<HistoryItemToSaleTransformer> transformerProvider;
  private final Provider<Double> clientRestProvider;
  private final Provider<ConnectionObserver> connectionObserverProvider;

  public SaleDialogViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<HistoryItemModel> historyItemProvider, Provider<Boolean> isFilterMultiChoiceProvider,
      Provider<HistoryItemToSaleTransformer> transformerProvider, Provider<Double> clientRestProvider,
      Provider<ConnectionObserver> connectionObserverProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.historyItemProvider = historyItemProvider;
    this.isFilterMultiChoiceProvider = isFilterMultiChoiceProvider;
    this.transformerProvider = transformerProvider;
    this.clientRestProvider = clientRestProvider;
    this.connectionObserverProvider = connectionObserverProvider;
  }

  @Override
  public SaleDialogViewModel get() {
    // Provider calls run in argument order; a provider that throws stops the build before the view
    // model exists.
    return new SaleDialogViewModel(resourceManagerProvider.get(), historyItemProvider.get(), isFilterMultiChoiceProvider.get(),
        transformerProvider.get(), clientRestProvider.get(), connectionObserverProvider.get());
  }

  /**
   * create does the same as the constructor, for callers that build factories by a static method.
   */
  public static SaleDialogViewModel_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<HistoryItemModel> historyItemProvider, Provider<Boolean> isFilterMultiChoiceProvider,
      Provider<HistoryItemToSaleTransformer> transformerProvider, Provider<Double> clientRestProvider,
      Provider<ConnectionObserver> connectionObserverProvider) {
    return new SaleDialogViewModel_Factory(resourceManagerProvider, historyItemProvider, isFilterMultiChoiceProvider,
        transformerProvider, clientRestProvider, connectionObserverProvider);
  }
}
