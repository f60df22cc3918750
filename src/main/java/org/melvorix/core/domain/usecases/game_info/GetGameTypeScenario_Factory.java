package org.melvorix.core.domain.usecases.game_info;

import Rc.a_2;
import dagger.internal.Factory;
import gameinfo.GameInfoRepository;

/**
 * Unlike the GameDataRepository-based factories beside it, this one depends on GameInfoRepository,
 * so create and newInstance must keep that parameter type.
 */
public final class GetGameTypeScenario_Factory implements Factory<GetGameTypeScenario> {
  public final a_2<GameInfoRepository> provider;

  public GetGameTypeScenario_Factory(a_2<GameInfoRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameTypeScenario get() {
    return newInstance(provider.get());
  }

  public static GetGameTypeScenario_Factory create(a_2<GameInfoRepository> provider) {
    return new GetGameTypeScenario_Factory(provider);
  }

  public static GetGameTypeScenario newInstance(GameInfoRepository repository) {
    return new GetGameTypeScenario(repository);
  }
}
