package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import helpers.RegistrationFieldHelper;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import connection.ConnectionObserver;

import dialog.fields.ActionDialogManager;

/**
 * Writes MakeBetSimpleFragment's fields directly with no checks, so a null argument is stored as
 * given and a second call replaces the earlier value. Until a setter runs, its field holds Java's
 * default null.
 */
public final class MakeBetSimpleMembersInjector implements b_2<MakeBetSimpleFragment> {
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
    instance.connectionObserver = connectionObserver;
  }

  public static void injectRegistrationFieldHelper(MakeBetSimpleFragment instance,
      RegistrationFieldHelper registrationFieldHelper) {
    instance.registrationFieldHelper = registrationFieldHelper;
  }
}
