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
  public final Provider<ResourceManager> contextProvider;

  public final Provider<ConnectionObserver> connectionProvider;

  public SaleViewModelFactory(Provider<ResourceManager> contextProvider,
      Provider<ConnectionObserver> connectionProvider) {
    this.contextProvider = contextProvider;
    this.connectionProvider = connectionProvider;
  }

  public static SaleViewModelFactory create(Provider<ResourceManager> contextProvider,
      Provider<ConnectionObserver> connectionProvider) {
    return new SaleViewModelFactory(contextProvider, connectionProvider);
  }

  public static SaleDialogProvider newInstance(ResourceManager context, ConnectionObserver connection) {
    return new SaleDialogProvider(context, connection);
  }

  @Override
  public SaleDialogProvider get() {
    // Both providers are queried on every call, context first, and a new view model is returned
    // each time.
    return newInstance(contextProvider.get(), connectionProvider.get());
  }
}
