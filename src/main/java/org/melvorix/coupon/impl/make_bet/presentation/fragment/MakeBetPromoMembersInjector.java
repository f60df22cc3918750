package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import dialog.fields.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.LeaderBoardPlayersState;

/**
 * Matches CouponMakeBetPromoMembersInjector except that no analyticsTracker is set. Assignments
 * are plain field writes with no checks, so a repeated call silently replaces the earlier
 * dependency.
 */
public final class MakeBetPromoMembersInjector implements b_2<MakeBetPromoFragment> {
  public static void injectActionDialogManager(MakeBetPromoFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectSnackbarManager(MakeBetPromoFragment instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  public static void injectLottieConfigurator(MakeBetPromoFragment instance,
      LottieConfigurator lottieConfigurator) {
    instance.lottieConfigurator = lottieConfigurator;
  }

  public static void injectViewModelFactory(MakeBetPromoFragment instance,
      LeaderBoardPlayersState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
