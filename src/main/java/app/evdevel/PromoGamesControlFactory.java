/*
 * Lets a PromoGamesControlViewModelFactory serve as a PromoGamesComponent.ControlCreator by
 * forwarding each createViewModel call to it. The static create wraps a single adapter in an
 * InstanceFactory, so every get() on the returned provider yields that one adapter and its one
 * control factory.
 */
package app.evdevel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesControlViewModel;
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesControlViewModelFactory;

import androidx.lifecycle.SavedStateHandle;

public final class PromoGamesControlFactory implements PromoGamesComponent.ControlCreator {
  public final PromoGamesControlViewModelFactory control;

  public PromoGamesControlFactory(
      PromoGamesControlViewModelFactory control) {
    this.control = control;
  }

  public static Provider<PromoGamesComponent.ControlCreator> create(
      PromoGamesControlViewModelFactory control) {
    return InstanceFactory.create(new PromoGamesControlFactory(control));
  }

  /**
   * Passes the caller's SavedStateHandle through as is, so saved state reaches the wrapped factory
   * untouched.
   */
  @Override
  public PromoGamesControlViewModel createViewModel(SavedStateHandle stateHandle) {
    return control.createViewModel(stateHandle);
  }
}
