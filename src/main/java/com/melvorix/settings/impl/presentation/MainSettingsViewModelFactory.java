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
 * Supplies MainSettingsViewModel from nine providers kept in constructor order. The ordinal names
 * say nothing about what each holds; only each field's generic type shows which dependency it
 * carries.
 */
public final class MainSettingsViewModelFactory implements Factory<MainSettingsViewModel> {
    public final Provider<ObserveCommandUseCase> firstProvider;
    public final Provider<StartGameIfPossibleScenario> secondProvider;
    public final Provider<GetThemeUseCase> thirdProvider;
    public final Provider<GetServiceUseCase> fourthProvider;
    public final Provider<SettingsRepository> fifthProvider;
    public final Provider<ConnectionObserver> sixthProvider;
    public final Provider<GetBalanceUseCase> seventhProvider;
    public final Provider<CoroutineDispatchers> eighthProvider;
    public final Provider<GetPromoDeleteDisabledUseCase> ninthProvider;

    /**
     * Parameter order here, in create and in newInstance must match the view model constructor.
     * All nine types differ, so a swap fails to compile rather than wiring in the wrong
     * dependency.
     */
    public MainSettingsViewModelFactory(Provider<ObserveCommandUseCase> firstProvider, Provider<StartGameIfPossibleScenario> secondProvider,
                                        Provider<GetThemeUseCase> thirdProvider, Provider<GetServiceUseCase> fourthProvider, Provider<SettingsRepository> fifthProvider,
                                        Provider<ConnectionObserver> sixthProvider, Provider<GetBalanceUseCase> seventhProvider,
                                        Provider<CoroutineDispatchers> eighthProvider,
                                        Provider<GetPromoDeleteDisabledUseCase> ninthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    /**
     * Static equivalent of the constructor with no caching, so each call yields an independent
     * factory.
     */
    public static MainSettingsViewModelFactory create(Provider<ObserveCommandUseCase> firstProvider,
                                                      Provider<StartGameIfPossibleScenario> secondProvider,
                                                      Provider<GetThemeUseCase> thirdProvider,
                                                      Provider<GetServiceUseCase> fourthProvider,
                                                      Provider<SettingsRepository> fifthProvider,
                                                      Provider<ConnectionObserver> sixthProvider,
                                                      Provider<GetBalanceUseCase> seventhProvider,
                                                      Provider<CoroutineDispatchers> eighthProvider,
                                                      Provider<GetPromoDeleteDisabledUseCase> ninthProvider) {
        return new MainSettingsViewModelFactory(firstProvider, secondProvider, thirdProvider,
                fourthProvider, fifthProvider, sixthProvider,
                seventhProvider, eighthProvider, ninthProvider);
    }

    /**
     * Lets callers build the view model from instances they already hold, skipping the providers.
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

    @Override
    public MainSettingsViewModel get() {
        // Every call reads all nine providers again and returns a new view model. Whether the use
        // cases, repository or dispatchers are shared between calls depends only on how each
        // provider is scoped.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(),
                fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(),
                eighthProvider.get(), ninthProvider.get());
    }
}
