package org.melvorix.core.domain.usecases.game_state;

import Rc.a_2;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameStateUseCase_Factory implements Factory<GetGameStateUseCase> {
  public final a_2<GameDataRepository> provider;

  public GetGameStateUseCase_Factory(a_2<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameStateUseCase get() {
    return newInstance(provider.get());
  }

  public static GetGameStateUseCase_Factory create(a_2<GameDataRepository> provider) {
    return new GetGameStateUseCase_Factory(provider);
  }

  /**
   * Constructs directly from the given repository, for code that already has the dependency at
   * hand instead of going through provider.
   */
  public static GetGameStateUseCase newInstance(GameDataRepository repository) {
    return new GetGameStateUseCase(repository);
  }
}
