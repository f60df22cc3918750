/*
 * Sets the resourceManager and viewModelFactory fields of a CouponMakeBetFragment. injectMembers
 * takes one value from each stored provider and hands it to a static setter that assigns the field
 * directly. Calling it again on the same fragment runs both get() calls again and overwrites both
 * fields.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import resources.ResourceManager;

import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory;

public final class CouponMakeBetMembersInjector implements MembersInjector<CouponMakeBetFragment> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<InjectedViewModelFactory> viewModelFactoryProvider;

  public CouponMakeBetMembersInjector(Provider<ResourceManager> resourceManagerProvider, Provider<InjectedViewModelFactory> viewModelFactoryProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CouponMakeBetFragment instance) {
    injectResourceManager(instance, resourceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectResourceManager(CouponMakeBetFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectViewModelFactory(CouponMakeBetFragment instance,
      InjectedViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
