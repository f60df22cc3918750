package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import helpers.BetHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import connection.ConnectionObserver;

import dialog.fields.ActionDialogManager;

/**
 * Assigns MakeBetAutoFragment's fields one by one, with no validation and no required order
 * between setters. Each one may be called on its own and simply overwrites whatever the field
 * held.
 */
public final class MakeBetAutoMembersInjector implements b_2<MakeBetAutoFragment> {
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
    instance.connectionObserver = connectionObserver;
  }

  public static void injectBetHelper(MakeBetAutoFragment instance, BetHelper betHelper) {
    instance.betHelper = betHelper;
  }
}
