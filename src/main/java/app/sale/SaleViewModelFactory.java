package app.sale;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import resources.ResourceManager;

/**
 * Provider-backed factory for SaleViewModel that needs only resources and connection state.
 */
public final class SaleViewModelFactory implements Factory<SaleViewModel> {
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

  public static SaleViewModel newInstance(ResourceManager context, ConnectionObserver connection) {
    return new SaleViewModel(context, connection);
  }

  @Override
  public SaleViewModel get() {
    // Both providers are queried on every call, context first, and a new view model is returned
    // each time.
    return newInstance(contextProvider.get(), connectionProvider.get());
  }
}
