/*
 * Builds GetGameStateTrigger objects for Dagger: get() resolves a GameDataRepository from the
 * stored provider and hands it to the constructor through newInstance.
 */
package org.melvorix.core.domain.usecases.game_state;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameStateTrigger_Factory implements Factory<GetGameStateTrigger> {
  public final Provider<GameDataRepository> provider;

  public GetGameStateTrigger_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameStateTrigger get() {
    // Every call creates a separate trigger, so callers holding an earlier one keep it independent
    // of later ones unless the repository itself is shared.
    return newInstance(provider.get());
  }

  public static GetGameStateTrigger_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameStateTrigger_Factory(provider);
  }

  public static GetGameStateTrigger newInstance(GameDataRepository repository) {
    return new GetGameStateTrigger(repository);
  }
}
