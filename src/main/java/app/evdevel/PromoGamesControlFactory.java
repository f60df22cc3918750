package app.evdevel;

import dagger.internal.e_2;
import dagger.internal.h_2;

import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesControlViewModel;
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesControlViewModelFactory;

import state.SavedStateHandle;

public final class PromoGamesControlFactory implements PromoGamesComponent.ControlCreator {
  public final PromoGamesControlViewModelFactory control;

  public PromoGamesControlFactory(
      PromoGamesControlViewModelFactory control) {
    this.control = control;
  }

  /**
   * Each call builds a separate adapter, while the control view-model factory it holds is reused
   * for every view model.
   */
  public static h_2<PromoGamesComponent.ControlCreator> create(
      PromoGamesControlViewModelFactory control) {
    return e_2.a(new PromoGamesControlFactory(control));
  }

  @Override
  public PromoGamesControlViewModel createViewModel(SavedStateHandle stateHandle) {
    // Pure delegation; the handle reaches the control factory as given.
    return control.createViewModel(stateHandle);
  }
}
