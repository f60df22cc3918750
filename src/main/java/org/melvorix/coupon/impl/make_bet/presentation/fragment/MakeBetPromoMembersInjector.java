/*
 * Injects four dependencies into a MakeBetPromoFragment: a dialog manager, a snackbar manager, a
 * Lottie configurator and a view-model factory. Unlike the coupon promo variant, it sets no
 * analytics tracker. injectMembers calls each stored provider's get() once, in field order, and
 * hands each value to a public static setter that assigns the fragment field directly.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import dialog.fields.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory;

public final class MakeBetPromoMembersInjector implements MembersInjector<MakeBetPromoFragment> {
  private final Provider<ActionDialogManager> actionDialogManagerProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LottieConfigurator> lottieConfiguratorProvider;

  private final Provider<InjectedViewModelFactory> viewModelFactoryProvider;

  /**
   * Only keeps the four providers; all resolution waits until injectMembers is called.
   */
  public MakeBetPromoMembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<InjectedViewModelFactory> viewModelFactoryProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MakeBetPromoFragment instance) {
    injectActionDialogManager(instance, actionDialogManagerProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLottieConfigurator(instance, lottieConfiguratorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
      InjectedViewModelFactory viewModelFactory) {
    // This is a direct write, so the fragment's viewModelFactory field must be accessible from
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
