package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import analytics.AnalyticsTracker;

import dialog.fields.ActionDialogManager;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import org.melvorix.ui_common.viewmodel.core.LeaderBoardPlayersState;

/**
 * Static setters that write straight into CouponMakeBetPromoFragment's fields, so those fields
 * must stay non-private and the fragment must stay in this package. Each setter stands alone and
 * none depends on another having run.
 */
public final class CouponMakeBetPromoMembersInjector implements b_2<CouponMakeBetPromoFragment> {
  public static void injectActionDialogManager(CouponMakeBetPromoFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectAnalyticsTracker(CouponMakeBetPromoFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectSnackbarManager(CouponMakeBetPromoFragment instance,
      SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  public static void injectLottieConfigurator(CouponMakeBetPromoFragment instance,
      LottieConfigurator lottieConfigurator) {
    instance.lottieConfigurator = lottieConfigurator;
  }

  public static void injectViewModelFactory(CouponMakeBetPromoFragment instance,
      LeaderBoardPlayersState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
