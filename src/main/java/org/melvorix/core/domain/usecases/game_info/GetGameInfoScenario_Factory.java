/*
 * Builds GetGameInfoScenario objects for Dagger: the provider is stored at construction, and get()
 * resolves a GameDataRepository and hands it to the constructor through newInstance.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameInfoScenario_Factory implements Factory<GetGameInfoScenario> {
  public final Provider<GameDataRepository> provider;

  public GetGameInfoScenario_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameInfoScenario get() {
    return newInstance(provider.get());
  }

  public static GetGameInfoScenario_Factory create(Provider<GameDataRepository> provider) {
    // create only wraps the provider; nothing is resolved until get() is called, so building the
    // factory has no side effects on the repository.
    return new GetGameInfoScenario_Factory(provider);
  }

  public static GetGameInfoScenario newInstance(GameDataRepository repository) {
    return new GetGameInfoScenario(repository);
  }
}
