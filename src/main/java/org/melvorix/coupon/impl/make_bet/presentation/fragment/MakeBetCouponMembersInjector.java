/*
 * Sets the resourceManager and viewModelFactory fields of a MakeBetCouponFragment. injectMembers
 * obtains one value from each held provider and passes it to a static setter that writes the field
 * directly. Calling it again reruns both get() calls and replaces both fields.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import resources.ResourceManager;

import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory;

public final class MakeBetCouponMembersInjector implements MembersInjector<MakeBetCouponFragment> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<InjectedViewModelFactory> viewModelFactoryProvider;

  public MakeBetCouponMembersInjector(Provider<ResourceManager> resourceManagerProvider, Provider<InjectedViewModelFactory> viewModelFactoryProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MakeBetCouponFragment instance) {
    injectResourceManager(instance, resourceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectResourceManager(MakeBetCouponFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectViewModelFactory(MakeBetCouponFragment instance,
      InjectedViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
