/*
 * Dagger factory for GetGameTeamsScenario. Each get() takes a GameDataRepository from the provider
 * and builds a new scenario through newInstance, which the static helpers also expose to generated
 * code.
 */
package org.melvorix.core.domain.usecases.game_state;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameTeamsScenario_Factory implements Factory<GetGameTeamsScenario> {
  public final Provider<GameDataRepository> provider;

  public GetGameTeamsScenario_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameTeamsScenario get() {
    // Nothing is cached here, so each call asks the provider again and returns a fresh scenario.
    return newInstance(provider.get());
  }

  public static GetGameTeamsScenario_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameTeamsScenario_Factory(provider);
  }

  public static GetGameTeamsScenario newInstance(GameDataRepository repository) {
    return new GetGameTeamsScenario(repository);
  }
}
