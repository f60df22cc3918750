/*
 * Builds GetGameOptionsScenario objects for Dagger. The provider is kept at construction, and
 * get() resolves a GameDataRepository and passes it through newInstance to the constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameOptionsScenario_Factory implements Factory<GetGameOptionsScenario> {
  public final Provider<GameDataRepository> provider;

  public GetGameOptionsScenario_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameOptionsScenario get() {
    // A separate scenario is created on each call, and the GameDataRepository inside it is
    // whatever the provider yields at that time.
    return newInstance(provider.get());
  }

  public static GetGameOptionsScenario_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameOptionsScenario_Factory(provider);
  }

  public static GetGameOptionsScenario newInstance(GameDataRepository repository) {
    return new GetGameOptionsScenario(repository);
  }
}
