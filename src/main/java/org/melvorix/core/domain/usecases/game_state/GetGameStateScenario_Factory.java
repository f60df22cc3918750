package org.melvorix.core.domain.usecases.game_state;

import Rc.a_2;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

/**
 * Dagger factory for GetGameStateScenario, built from the same GameDataRepository type that
 * GetGameStateUseCase and GetGameStateTrigger take.
 */
public final class GetGameStateScenario_Factory implements Factory<GetGameStateScenario> {
  public final a_2<GameDataRepository> provider;

  public GetGameStateScenario_Factory(a_2<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameStateScenario get() {
    return newInstance(provider.get());
  }

  public static GetGameStateScenario_Factory create(a_2<GameDataRepository> provider) {
    return new GetGameStateScenario_Factory(provider);
  }

  public static GetGameStateScenario newInstance(GameDataRepository repository) {
    return new GetGameStateScenario(repository);
  }
}
