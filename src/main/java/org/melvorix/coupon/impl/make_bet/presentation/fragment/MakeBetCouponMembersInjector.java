package org.melvorix.coupon.impl.make_bet.presentation.fragment;

import bc.b_2;

import resources.ResourceManager;

import org.melvorix.ui_common.viewmodel.core.LeaderBoardPlayersState;

/**
 * Only two fields of MakeBetCouponFragment are set here, and any argument, null included, is
 * stored unchanged.
 */
public final class MakeBetCouponMembersInjector implements b_2<MakeBetCouponFragment> {
  public static void injectResourceManager(MakeBetCouponFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectViewModelFactory(MakeBetCouponFragment instance,
      LeaderBoardPlayersState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
