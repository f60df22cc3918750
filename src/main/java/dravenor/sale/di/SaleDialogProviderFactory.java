package dravenor.sale.di;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import resources.ResourceManager;

/**
 * sourceProvider supplies the ResourceManager and connectivityProvider the ConnectionObserver. The
 * argument order in get() matches newInstance.
 */
public final class SaleDialogProviderFactory implements dagger.internal.Factory<SaleDialogProvider> {
    public final Rc.a_2<ResourceManager> sourceProvider;
    public final Rc.a_2<ConnectionObserver> connectivityProvider;

    public SaleDialogProviderFactory(Rc.a_2<ResourceManager> resourceManagerProvider, Rc.a_2<ConnectionObserver> connectionObserverProvider) {
        this.sourceProvider = resourceManagerProvider;
        this.connectivityProvider = connectionObserverProvider;
    }

    public static SaleDialogProviderFactory create(Rc.a_2<ResourceManager> resourceManagerProvider, Rc.a_2<ConnectionObserver> connectionObserverProvider) {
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
