package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import helpers.RegistrationFieldHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import dialog.fields.ActionDialogManager;

/**
 * Same setters as MakeBetSimpleMembersInjector minus connectionObserver. Renaming a target field
 * in CouponMakeBetSimpleFragment or making it private breaks compilation here, since each
 * assignment is direct field access.
 */
public final class CouponMakeBetSimpleMembersInjector implements MembersInjector<CouponMakeBetSimpleFragment> {
  private final Provider<ActionDialogManager> actionDialogManagerProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LottieConfigurator> lottieConfiguratorProvider;

  private final Provider<RegistrationFieldHelper> registrationFieldHelperProvider;

  public CouponMakeBetSimpleMembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<RegistrationFieldHelper> registrationFieldHelperProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
    this.registrationFieldHelperProvider = registrationFieldHelperProvider;
  }

  @Override
  public void injectMembers(CouponMakeBetSimpleFragment instance) {
    injectActionDialogManager(instance, actionDialogManagerProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLottieConfigurator(instance, lottieConfiguratorProvider.get());
    injectRegistrationFieldHelper(instance, registrationFieldHelperProvider.get());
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

  public static void injectRegistrationFieldHelper(CouponMakeBetSimpleFragment instance,
      RegistrationFieldHelper registrationFieldHelper) {
    instance.registrationFieldHelper = registrationFieldHelper;
  }
}
