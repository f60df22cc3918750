/*
 * Builds GetGameTypeScenario objects for Dagger: get() resolves a GameInfoRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gameinfo.GameInfoRepository;

public final class GetGameTypeScenario_Factory implements Factory<GetGameTypeScenario> {
  public final Provider<GameInfoRepository> provider;

  public GetGameTypeScenario_Factory(Provider<GameInfoRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameTypeScenario get() {
    // The provider is queried on each call and a new scenario is constructed every time, so this
    // factory keeps no instance of its own.
    return newInstance(provider.get());
  }

  public static GetGameTypeScenario_Factory create(Provider<GameInfoRepository> provider) {
    return new GetGameTypeScenario_Factory(provider);
  }

  public static GetGameTypeScenario newInstance(GameInfoRepository repository) {
    return new GetGameTypeScenario(repository);
  }
}
