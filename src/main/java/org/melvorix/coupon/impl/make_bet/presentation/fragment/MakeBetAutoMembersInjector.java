/*
 * Populates five fields of a MakeBetAutoFragment from providers. Alongside the dialog, snackbar,
 * Lottie and bet-helper dependencies, it also sets a ConnectionObserver. injectMembers resolves
 * each provider once per call, in declaration order, and writes each value into the fragment
 * through a public static setter. Any one setter can also be called by itself to assign a single
 * field.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import helpers.BetHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import dialog.fields.ActionDialogManager;

public final class MakeBetAutoMembersInjector implements MembersInjector<MakeBetAutoFragment> {
  private final Provider<ActionDialogManager> actionDialogManagerProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LottieConfigurator> lottieConfiguratorProvider;

  private final Provider<ConnectionObserver> connectionObserverProvider;

  private final Provider<BetHelper> betHelperProvider;

  /**
   * Holds the five providers unresolved; no value is obtained until injectMembers runs.
   */
  public MakeBetAutoMembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<ConnectionObserver> connectionObserverProvider, Provider<BetHelper> betHelperProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
    this.connectionObserverProvider = connectionObserverProvider;
    this.betHelperProvider = betHelperProvider;
  }

  @Override
  public void injectMembers(MakeBetAutoFragment instance) {
    injectActionDialogManager(instance, actionDialogManagerProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLottieConfigurator(instance, lottieConfiguratorProvider.get());
    injectConnectionObserver(instance, connectionObserverProvider.get());
    injectBetHelper(instance, betHelperProvider.get());
  }

  public static void injectActionDialogManager(MakeBetAutoFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectSnackbarManager(MakeBetAutoFragment instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  public static void injectLottieConfigurator(MakeBetAutoFragment instance,
      LottieConfigurator lottieConfigurator) {
    instance.lottieConfigurator = lottieConfigurator;
  }

  public static void injectConnectionObserver(MakeBetAutoFragment instance,
      ConnectionObserver connectionObserver) {
    // This is a plain assignment with no null check, and it overwrites any observer the fragment
    // already held.
    instance.connectionObserver = connectionObserver;
  }

  public static void injectBetHelper(MakeBetAutoFragment instance, BetHelper betHelper) {
    instance.betHelper = betHelper;
  }
}
