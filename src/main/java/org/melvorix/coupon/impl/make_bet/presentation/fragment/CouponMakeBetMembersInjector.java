package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import resources.ResourceManager;

import org.melvorix.ui_common.viewmodel.core.LeaderBoardPlayersState;

/**
 * Same two setters as MakeBetCouponMembersInjector, writing directly into non-private, non-final
 * CouponMakeBetFragment fields.
 */
public final class CouponMakeBetMembersInjector implements b_2<CouponMakeBetFragment> {
  public static void injectResourceManager(CouponMakeBetFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectViewModelFactory(CouponMakeBetFragment instance,
      LeaderBoardPlayersState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
