/*
 * Builds GetGameNameScenario objects for Dagger: get() resolves a GameInfoRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gameinfo.GameInfoRepository;

public final class GetGameNameScenario_Factory implements Factory<GetGameNameScenario> {
  public final Provider<GameInfoRepository> provider;

  public GetGameNameScenario_Factory(Provider<GameInfoRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameNameScenario get() {
    // Every call resolves the provider again and constructs a new scenario; this factory itself
    // never reuses an earlier instance.
    return newInstance(provider.get());
  }

  public static GetGameNameScenario_Factory create(Provider<GameInfoRepository> provider) {
    return new GetGameNameScenario_Factory(provider);
  }

  public static GetGameNameScenario newInstance(GameInfoRepository repository) {
    return new GetGameNameScenario(repository);
  }
}
