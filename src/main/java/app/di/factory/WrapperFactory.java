/*
 * Creates a new Wrapper for Dagger on each request, using CoroutineDispatchers taken from the
 * injected provider at that moment.
 */
package app.di.factory;

import dagger.internal.Factory;
import coroutines.CoroutineDispatchers;

public final class WrapperFactory implements Factory<Wrapper> {
    public final javax.inject.Provider<CoroutineDispatchers> provider;

    public WrapperFactory(javax.inject.Provider<CoroutineDispatchers> provider) {
        this.provider = provider;
    }

    @Override
    public Wrapper get() {
        // The provider is asked again on every call, and construction is passed to newInstance so
        // it is written only once.
        return newInstance(this.provider.get());
    }

    public static WrapperFactory create(javax.inject.Provider<CoroutineDispatchers> provider) {
        return new WrapperFactory(provider);
    }

    /**
     * Builds a Wrapper directly when the dispatchers are already in hand, without going through
     * any provider.
     */
    public static Wrapper newInstance(CoroutineDispatchers coroutineDispatchers) {
        return new Wrapper(coroutineDispatchers);
    }
}
