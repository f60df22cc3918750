/*
 * Assigns five collaborators to a CouponMakeBetPromoFragment: a dialog manager, an analytics
 * tracker, a snackbar manager, a Lottie configurator and a view-model factory. The constructor
 * keeps only the providers. injectMembers then calls get() on each provider in field order and
 * routes each value through a public static setter, which writes the fragment field without any
 * check. Because those setters need no injector instance, a single field can be assigned by
 * calling one of them alone.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.melvorix.analytics.domain.AnalyticsTracker;

import dialog.fields.ActionDialogManager;

import snackbar.SnackbarManager;

import lottie.LottieConfigurator;

import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory;

public final class CouponMakeBetPromoMembersInjector implements MembersInjector<CouponMakeBetPromoFragment> {
  private final Provider<ActionDialogManager> actionDialogManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<LottieConfigurator> lottieConfiguratorProvider;

  private final Provider<InjectedViewModelFactory> viewModelFactoryProvider;

  /**
   * Keeps the providers unresolved, so constructing this injector triggers none of the five get()
   * calls.
   */
  public CouponMakeBetPromoMembersInjector(Provider<ActionDialogManager> actionDialogManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SnackbarManager> snackbarManagerProvider, Provider<LottieConfigurator> lottieConfiguratorProvider, Provider<InjectedViewModelFactory> viewModelFactoryProvider) {
    this.actionDialogManagerProvider = actionDialogManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CouponMakeBetPromoFragment instance) {
    injectActionDialogManager(instance, actionDialogManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectLottieConfigurator(instance, lottieConfiguratorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectActionDialogManager(CouponMakeBetPromoFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectAnalyticsTracker(CouponMakeBetPromoFragment instance,
      AnalyticsTracker analyticsTracker) {
    // This is a direct field write, so the fragment's analyticsTracker field cannot be private; it
    // must be reachable from this package.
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
      InjectedViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
