/*
 * Exposes a PromoGamesHolderViewModelFactory through the top-level PromoGamesHolderCreator
 * interface rather than a nested PromoGamesComponent type. create builds exactly one adapter and
 * wraps it in an InstanceFactory, whose provider returns that adapter on each get(). Holder view
 * models then come from the wrapped factory.
 */
package app.evdevel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderViewModel;
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderViewModelFactory;

import androidx.lifecycle.SavedStateHandle;

public final class PromoGamesHolderFactory implements PromoGamesHolderCreator {
  public final PromoGamesHolderViewModelFactory holder;

  public PromoGamesHolderFactory(PromoGamesHolderViewModelFactory holder) {
    this.holder = holder;
  }

  public static Provider<PromoGamesHolderCreator> create(
      PromoGamesHolderViewModelFactory holder) {
    return InstanceFactory.create(new PromoGamesHolderFactory(holder));
  }

  /**
   * Delegates straight to the holder factory with the given state handle.
   */
  @Override
  public PromoGamesHolderViewModel createViewModel(SavedStateHandle stateHandle) {
    return holder.createViewModel(stateHandle);
  }
}
