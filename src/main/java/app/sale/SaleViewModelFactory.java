package app.sale;

import dagger.internal.Factory;

import javax.inject.Provider;

import dravenor.sale.di.SaleDialogProvider;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import resources.ResourceManager;

/**
 * Provider-backed factory for SaleDialogProvider that needs only resources and connection state.
 */
public final class SaleViewModelFactory implements Factory<SaleDialogProvider> {
  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<ConnectionObserver> connectionObserverProvider;

  public SaleViewModelFactory(Provider<ResourceManager> resourceManagerProvider,
      Provider<ConnectionObserver> connectionObserverProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.connectionObserverProvider = connectionObserverProvider;
  }

  public static SaleViewModelFactory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<ConnectionObserver> connectionObserverProvider) {
    return new SaleViewModelFactory(resourceManagerProvider, connectionObserverProvider);
  }

  public static SaleDialogProvider newInstance(ResourceManager resourceManager, ConnectionObserver connectionObserver) {
    return new SaleDialogProvider(resourceManager, connectionObserver);
  }

  @Override
  public SaleDialogProvider get() {
    // Both providers are queried on every call, resourceManager first, and a new view model is returned
    // each time.
    return newInstance(resourceManagerProvider.get(), connectionObserverProvider.get());
  }
}
