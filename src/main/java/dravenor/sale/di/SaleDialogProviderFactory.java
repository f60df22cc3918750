/*
 * Produces SaleDialogProvider objects: get() pulls a ResourceManager and a ConnectionObserver from
 * the stored providers and passes them to newInstance, which calls the constructor. create() and
 * the public constructor only store the two providers, so nothing is resolved until get() runs.
 */
package dravenor.sale.di;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import resources.ResourceManager;

/**
 * resourceManagerProvider supplies the ResourceManager and connectionObserverProvider the ConnectionObserver. The
 * argument order in get() matches newInstance.
 */
public final class SaleDialogProviderFactory implements dagger.internal.Factory<SaleDialogProvider> {
    public final javax.inject.Provider<ResourceManager> resourceManagerProvider;
    public final javax.inject.Provider<ConnectionObserver> connectionObserverProvider;

    public SaleDialogProviderFactory(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ConnectionObserver> connectionObserverProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.connectionObserverProvider = connectionObserverProvider;
    }

    public static SaleDialogProviderFactory create(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<ConnectionObserver> connectionObserverProvider) {
        return new SaleDialogProviderFactory(resourceManagerProvider, connectionObserverProvider);
    }

    /**
     * Takes the values directly, so callers that already hold them can skip the providers.
     */
    public static SaleDialogProvider newInstance(ResourceManager resourceManager, ConnectionObserver connectionObserver) {
        return new SaleDialogProvider(resourceManager, connectionObserver);
    }

    @Override
    public SaleDialogProvider get() {
        // Both providers are asked again on each call, so what a second SaleDialogProvider
        // receives depends on how those providers are scoped.
        return newInstance(this.resourceManagerProvider.get(), this.connectionObserverProvider.get());
    }
}
