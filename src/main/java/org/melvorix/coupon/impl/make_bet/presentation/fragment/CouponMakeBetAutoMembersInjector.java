/*
 * Fills four dependency fields of a CouponMakeBetAutoFragment from providers it holds.
 * injectMembers asks each provider for one value per call and passes it to the matching static
 * setter, which writes the fragment's field directly. The setters are public and static, so any
 * one field can also be set on its own without building this injector. The fragment's fields must
 * be visible from this package, or the direct writes would not compile.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import helpers.BetHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import dialog.fields.ActionDialogManager;

public final class CouponMakeBetAutoMembersInjector implements MembersInjector<CouponMakeBetAutoFragment> {
  private final Provider<ActionDialogManager> actionDialogManagerProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LottieConfigurator> lottieConfiguratorProvider;

  private final Provider<BetHelper> betHelperProvider;

  /**
   * Only stores the providers and calls no get() here, so every value is resolved at injection
   * time rather than when the injector is built.
   */
  public CouponMakeBetAutoMembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<BetHelper> betHelperProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
    this.betHelperProvider = betHelperProvider;
  }

  @Override
  public void injectMembers(CouponMakeBetAutoFragment instance) {
    injectActionDialogManager(instance, actionDialogManagerProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLottieConfigurator(instance, lottieConfiguratorProvider.get());
    injectBetHelper(instance, betHelperProvider.get());
  }

  public static void injectActionDialogManager(CouponMakeBetAutoFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectSnackbarManager(CouponMakeBetAutoFragment instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  public static void injectLottieConfigurator(CouponMakeBetAutoFragment instance,
      LottieConfigurator lottieConfigurator) {
    instance.lottieConfigurator = lottieConfigurator;
  }

  public static void injectBetHelper(CouponMakeBetAutoFragment instance, BetHelper betHelper) {
    instance.betHelper = betHelper;
  }
}
