/*
 * Creates MainSettingsViewModel instances for a dependency graph. The constructor and create only
 * keep the nine providers. get() resolves each one and passes the values to newInstance, which
 * forwards them by position to the view model constructor. The provider fields, the parameters of
 * create and newInstance, and the get() call all follow one order, so adding, removing or
 * reordering a dependency means changing every one of them together.
 */
package com.melvorix.settings.impl.presentation;

import javax.inject.Provider;

import commands.ObserveCommandUseCase;

import org.melvorix.ui_common.utils.GetPromoDeleteDisabledUseCase;

import settings.SettingsRepository;

import coroutines.CoroutineDispatchers;

import com.melvorix.onexuser.domain.user.usecases.GetBalanceUseCase;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import dagger.internal.Factory;

import games.StartGameIfPossibleScenario;

import services.GetServiceUseCase;

import app.core.data.GetThemeUseCase;

/**
 * Supplies MainSettingsViewModel from nine providers kept in constructor order.
 */
public final class MainSettingsViewModelFactory implements Factory<MainSettingsViewModel> {
    /**
     * Providers are held rather than resolved values, so building this factory resolves nothing
     * and all resolution waits until get() runs; the fields are final, so they are set once in the
     * constructor and never reassigned.
     */
    public final Provider<ObserveCommandUseCase> observeCommandUseCaseProvider;
    public final Provider<StartGameIfPossibleScenario> startGameIfPossibleScenarioProvider;
    public final Provider<GetThemeUseCase> getThemeUseCaseProvider;
    public final Provider<GetServiceUseCase> getServiceUseCaseProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<ConnectionObserver> connectionObserverProvider;
    public final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<GetPromoDeleteDisabledUseCase> getPromoDeleteDisabledUseCaseProvider;

    /**
     * Stores the providers in the order the view model constructor expects. Nothing is validated,
     * so a null provider surfaces only as a NullPointerException when get() calls it.
     */
    public MainSettingsViewModelFactory(Provider<ObserveCommandUseCase> observeCommandUseCaseProvider, Provider<StartGameIfPossibleScenario> startGameIfPossibleScenarioProvider,
                                        Provider<GetThemeUseCase> getThemeUseCaseProvider, Provider<GetServiceUseCase> getServiceUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider,
                                        Provider<ConnectionObserver> connectionObserverProvider, Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
                                        Provider<CoroutineDispatchers> coroutineDispatchersProvider,
                                        Provider<GetPromoDeleteDisabledUseCase> getPromoDeleteDisabledUseCaseProvider) {
        this.observeCommandUseCaseProvider = observeCommandUseCaseProvider;
        this.startGameIfPossibleScenarioProvider = startGameIfPossibleScenarioProvider;
        this.getThemeUseCaseProvider = getThemeUseCaseProvider;
        this.getServiceUseCaseProvider = getServiceUseCaseProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.connectionObserverProvider = connectionObserverProvider;
        this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.getPromoDeleteDisabledUseCaseProvider = getPromoDeleteDisabledUseCaseProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor. It does no caching, so each call
     * yields a distinct factory holding the same providers.
     */
    public static MainSettingsViewModelFactory create(Provider<ObserveCommandUseCase> observeCommandUseCaseProvider,
                                                      Provider<StartGameIfPossibleScenario> startGameIfPossibleScenarioProvider,
                                                      Provider<GetThemeUseCase> getThemeUseCaseProvider,
                                                      Provider<GetServiceUseCase> getServiceUseCaseProvider,
                                                      Provider<SettingsRepository> settingsRepositoryProvider,
                                                      Provider<ConnectionObserver> connectionObserverProvider,
                                                      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
                                                      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
                                                      Provider<GetPromoDeleteDisabledUseCase> getPromoDeleteDisabledUseCaseProvider) {
        return new MainSettingsViewModelFactory(observeCommandUseCaseProvider, startGameIfPossibleScenarioProvider, getThemeUseCaseProvider,
                getServiceUseCaseProvider, settingsRepositoryProvider, connectionObserverProvider,
                getBalanceUseCaseProvider, coroutineDispatchersProvider, getPromoDeleteDisabledUseCaseProvider);
    }

    /**
     * Builds the view model from already-resolved values without touching any provider, passing
     * them straight through in the same order. All nine parameters have distinct types, so
     * swapping two positions here or in the constructor call fails to compile instead of silently
     * miswiring.
     */
    public static MainSettingsViewModel newInstance(ObserveCommandUseCase observeCommandUseCase,
                                                    StartGameIfPossibleScenario startGameIfPossibleScenario,
                                                    GetThemeUseCase getThemeUseCase,
                                                    GetServiceUseCase getServiceUseCase,
                                                    SettingsRepository settingsRepository,
                                                    ConnectionObserver connectionObserver,
                                                    GetBalanceUseCase getBalanceUseCase,
                                                    CoroutineDispatchers coroutineDispatchers,
                                                    GetPromoDeleteDisabledUseCase getPromoDeleteDisabledUseCase) {
        return new MainSettingsViewModel(observeCommandUseCase, startGameIfPossibleScenario,
                getThemeUseCase, getServiceUseCase, settingsRepository, connectionObserver,
                getBalanceUseCase, coroutineDispatchers,
                getPromoDeleteDisabledUseCase);
    }

    /**
     * Implements Provider.get through Dagger's Factory; because newInstance always calls the
     * constructor, each call returns a new MainSettingsViewModel.
     */
    @Override
    public MainSettingsViewModel get() {
        // All nine providers are queried on every call, left to right in argument order. If one
        // throws, the later ones are not queried and no view model is built. Whether objects such
        // as the settings repository are shared between view models depends on how each provider
        // is scoped.
        return newInstance(observeCommandUseCaseProvider.get(), startGameIfPossibleScenarioProvider.get(), getThemeUseCaseProvider.get(),
                getServiceUseCaseProvider.get(), settingsRepositoryProvider.get(), connectionObserverProvider.get(), getBalanceUseCaseProvider.get(),
                coroutineDispatchersProvider.get(), getPromoDeleteDisabledUseCaseProvider.get());
    }
}
