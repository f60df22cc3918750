/*
 * Dagger factory for GetBoardGamesScenario. Each get() asks the provider for a GameInfoRepository
 * and passes it to newInstance, which constructs the scenario. The static create and newInstance
 * let generated components build the factory or the scenario directly.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gameinfo.GameInfoRepository;

public final class GetBoardGamesScenario_Factory implements Factory<GetBoardGamesScenario> {
  public final Provider<GameInfoRepository> provider;

  public GetBoardGamesScenario_Factory(Provider<GameInfoRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetBoardGamesScenario get() {
    // Nothing is cached here, so every call asks the provider again and returns a new scenario.
    return newInstance(provider.get());
  }

  public static GetBoardGamesScenario_Factory create(Provider<GameInfoRepository> provider) {
    return new GetBoardGamesScenario_Factory(provider);
  }

  public static GetBoardGamesScenario newInstance(GameInfoRepository repository) {
    return new GetBoardGamesScenario(repository);
  }
}
