/*
 * Fills five fields of a MakeBetSimpleFragment: a dialog manager, a snackbar manager, a Lottie
 * configurator, a ConnectionObserver and a BetSumFieldHelper. The constructor stores the
 * providers. injectMembers then calls each provider's get() once per call, in field order, and
 * passes each result to a static setter that writes the fragment's field directly. The setters are
 * public and static, so one field can be assigned without an injector instance. The fragment's
 * target fields must be visible from this package for these direct assignments to compile.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import helpers.BetSumFieldHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import dialog.fields.ActionDialogManager;

public final class MakeBetSimpleMembersInjector implements MembersInjector<MakeBetSimpleFragment> {
  private final Provider<ActionDialogManager> actionDialogManagerProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LottieConfigurator> lottieConfiguratorProvider;

  private final Provider<ConnectionObserver> connectionObserverProvider;

  private final Provider<BetSumFieldHelper> betSumFieldHelperProvider;

  /**
   * Stores the providers without calling them, so building the injector obtains no values.
   */
  public MakeBetSimpleMembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<ConnectionObserver> connectionObserverProvider, Provider<BetSumFieldHelper> betSumFieldHelperProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
    this.connectionObserverProvider = connectionObserverProvider;
    this.betSumFieldHelperProvider = betSumFieldHelperProvider;
  }

  @Override
  public void injectMembers(MakeBetSimpleFragment instance) {
    injectActionDialogManager(instance, actionDialogManagerProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLottieConfigurator(instance, lottieConfiguratorProvider.get());
    injectConnectionObserver(instance, connectionObserverProvider.get());
    injectBetSumFieldHelper(instance, betSumFieldHelperProvider.get());
  }

  public static void injectActionDialogManager(MakeBetSimpleFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectSnackbarManager(MakeBetSimpleFragment instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  public static void injectLottieConfigurator(MakeBetSimpleFragment instance,
      LottieConfigurator lottieConfigurator) {
    instance.lottieConfigurator = lottieConfigurator;
  }

  public static void injectConnectionObserver(MakeBetSimpleFragment instance,
      ConnectionObserver connectionObserver) {
    // Stores the observer without checking it, so a null from the provider lands in the field
    // unchanged.
    instance.connectionObserver = connectionObserver;
  }

  public static void injectBetSumFieldHelper(MakeBetSimpleFragment instance,
      BetSumFieldHelper betSumFieldHelper) {
    instance.betSumFieldHelper = betSumFieldHelper;
  }
}
