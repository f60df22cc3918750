package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import helpers.RegistrationFieldHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import dialog.fields.ActionDialogManager;

/**
 * Same setters as MakeBetSimpleMembersInjector minus connectionObserver. Renaming a target field
 * in CouponMakeBetSimpleFragment or making it private breaks compilation here, since each
 * assignment is direct field access.
 */
public final class CouponMakeBetSimpleMembersInjector implements b_2<CouponMakeBetSimpleFragment> {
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
