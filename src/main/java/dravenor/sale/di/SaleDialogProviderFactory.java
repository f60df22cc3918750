package dravenor.sale.di;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import resources.ResourceManager;

/**
 * sourceProvider supplies the ResourceManager and connectivityProvider the ConnectionObserver. The
 * argument order in get() matches newInstance.
 */
public final class SaleDialogProviderFactory implements dagger.internal.Factory<SaleDialogProvider> {
    public final javax.inject.Provider<ResourceManager> sourceProvider;
    public final javax.inject.Provider<ConnectionObserver> connectivityProvider;

    public SaleDialogProviderFactory(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ConnectionObserver> connectionObserverProvider) {
        this.sourceProvider = resourceManagerProvider;
        this.connectivityProvider = connectionObserverProvider;
    }

    public static SaleDialogProviderFactory create(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ConnectionObserver> connectionObserverProvider) {
        return new SaleDialogProviderFactory(resourceManagerProvider, connectionObserverProvider);
    }

    public static SaleDialogProvider newInstance(ResourceManager resourceManager, ConnectionObserver connectionObserver) {
        return new SaleDialogProvider(resourceManager, connectionObserver);
    }

    /**
     * Both providers are read on every call, and each call builds a new SaleDialogProvider.
     */
    @Override
    public SaleDialogProvider get() {
        return newInstance(this.sourceProvider.get(), this.connectivityProvider.get());
    }
}
