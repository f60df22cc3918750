/*
 * Adapts a BetGameShopViewModelFactory to the PromoGamesComponent.ShopCreator interface, so code
 * holding a ShopCreator obtains BetGameShopViewModel instances from it. The static create wraps
 * one adapter in a Dagger InstanceFactory, whose provider hands back that same adapter on every
 * get(). createViewModel forwards the SavedStateHandle unchanged.
 */
package app.evdevel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.melvorix.bonus_games.impl.core.presentation.shop_dialog.BetGameShopViewModel;
import org.melvorix.bonus_games.impl.core.presentation.shop_dialog.BetGameShopViewModelFactory;

import androidx.lifecycle.SavedStateHandle;

public final class BetGameShopFactory implements PromoGamesComponent.ShopCreator {
  public final BetGameShopViewModelFactory shopDialog;

  public BetGameShopFactory(BetGameShopViewModelFactory shopDialog) {
    this.shopDialog = shopDialog;
  }

  public static Provider<PromoGamesComponent.ShopCreator> create(
      BetGameShopViewModelFactory shopDialog) {
    return InstanceFactory.create(new BetGameShopFactory(shopDialog));
  }

  @Override
  public BetGameShopViewModel createViewModel(SavedStateHandle stateHandle) {
    return shopDialog.createViewModel(stateHandle);
  }
}
