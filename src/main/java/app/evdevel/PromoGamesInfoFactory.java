/*
 * Bridges a PromoGamesInfoViewModelFactory to the PromoGamesComponent.InfoCreator interface. The
 * static create places one adapter inside an InstanceFactory, so each get() on that provider
 * returns the same adapter. Each createViewModel call forwards its SavedStateHandle to the wrapped
 * info factory and returns its result.
 */
package app.evdevel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesInfoViewModel;
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesInfoViewModelFactory;

import androidx.lifecycle.SavedStateHandle;

public final class PromoGamesInfoFactory implements PromoGamesComponent.InfoCreator {
  public final PromoGamesInfoViewModelFactory info;

  public PromoGamesInfoFactory(PromoGamesInfoViewModelFactory info) {
    this.info = info;
  }

  public static Provider<PromoGamesComponent.InfoCreator> create(
      PromoGamesInfoViewModelFactory info) {
    return InstanceFactory.create(new PromoGamesInfoFactory(info));
  }

  @Override
  public PromoGamesInfoViewModel createViewModel(SavedStateHandle stateHandle) {
    return info.createViewModel(stateHandle);
  }
}
