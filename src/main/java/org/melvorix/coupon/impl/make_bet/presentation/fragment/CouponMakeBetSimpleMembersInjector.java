/*
 * Wires a CouponMakeBetSimpleFragment with four dependencies: a dialog manager, a snackbar
 * manager, a Lottie configurator and a bet-sum field helper. injectMembers pulls one value from
 * each held provider and passes it to a static setter, which assigns the matching fragment field
 * directly.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import helpers.BetSumFieldHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import dialog.fields.ActionDialogManager;

public final class CouponMakeBetSimpleMembersInjector implements MembersInjector<CouponMakeBetSimpleFragment> {
  private final Provider<ActionDialogManager> actionDialogManagerProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LottieConfigurator> lottieConfiguratorProvider;

  private final Provider<BetSumFieldHelper> betSumFieldHelperProvider;

  /**
   * Stores the providers without calling them, which defers every lookup until injectMembers runs.
   */
  public CouponMakeBetSimpleMembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<BetSumFieldHelper> betSumFieldHelperProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
    this.betSumFieldHelperProvider = betSumFieldHelperProvider;
  }

  @Override
  public void injectMembers(CouponMakeBetSimpleFragment instance) {
    injectActionDialogManager(instance, actionDialogManagerProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLottieConfigurator(instance, lottieConfiguratorProvider.get());
    injectBetSumFieldHelper(instance, betSumFieldHelperProvider.get());
  }

  public static void injectActionDialogManager(CouponMakeBetSimpleFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectSnackbarManager(CouponMakeBetSimpleFragment instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  public static void injectLottieConfigurator(CouponMakeBetSimpleFragment instance,
      LottieConfigurator lottieConfigurator) {
    instance.lottieConfigurator = lottieConfigurator;
  }

  public static void injectBetSumFieldHelper(CouponMakeBetSimpleFragment instance,
      BetSumFieldHelper betSumFieldHelper) {
    // Nothing here checks for null, so a null from the provider replaces whatever
    // betSumFieldHelper held before.
    instance.betSumFieldHelper = betSumFieldHelper;
  }
}
