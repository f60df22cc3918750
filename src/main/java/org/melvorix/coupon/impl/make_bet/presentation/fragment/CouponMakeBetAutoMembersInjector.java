package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import helpers.BetHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import dialog.fields.ActionDialogManager;

/**
 * Mirrors MakeBetAutoMembersInjector without connectionObserver. CouponMakeBetAutoFragment's
 * fields are assigned directly, so they must remain visible to this package and non-final.
 */
public final class CouponMakeBetAutoMembersInjector implements b_2<CouponMakeBetAutoFragment> {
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
