/*
 * Wraps a PromoGamesToolbarViewModelFactory so that it satisfies
 * PromoGamesComponent.ToolbarCreator. The static create builds one adapter and stores it in an
 * InstanceFactory, whose provider returns that one adapter on every get().
 */
package app.evdevel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesToolbarViewModel;
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesToolbarViewModelFactory;

import androidx.lifecycle.SavedStateHandle;

public final class PromoGamesToolbarFactory implements PromoGamesComponent.ToolbarCreator {
  public final PromoGamesToolbarViewModelFactory toolbar;

  public PromoGamesToolbarFactory(
      PromoGamesToolbarViewModelFactory toolbar) {
    this.toolbar = toolbar;
  }

  public static Provider<PromoGamesComponent.ToolbarCreator> create(
      PromoGamesToolbarViewModelFactory toolbar) {
    return InstanceFactory.create(new PromoGamesToolbarFactory(toolbar));
  }

  /**
   * Hands the SavedStateHandle to the toolbar factory and returns whatever view model it produces,
   * with no caching here.
   */
  @Override
  public PromoGamesToolbarViewModel createViewModel(SavedStateHandle stateHandle) {
    return toolbar.createViewModel(stateHandle);
  }
}
