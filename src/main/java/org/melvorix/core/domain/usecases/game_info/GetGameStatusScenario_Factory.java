/*
 * Builds GetGameStatusScenario objects for Dagger: get() resolves a GameDataRepository from the
 * stored provider and hands it to the constructor through newInstance.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameStatusScenario_Factory implements Factory<GetGameStatusScenario> {
  public final Provider<GameDataRepository> provider;

  public GetGameStatusScenario_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameStatusScenario get() {
    // Each call makes a new scenario, so state held in one GetGameStatusScenario is not seen by
    // another unless it lives in a shared repository.
    return newInstance(provider.get());
  }

  public static GetGameStatusScenario_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameStatusScenario_Factory(provider);
  }

  public static GetGameStatusScenario newInstance(GameDataRepository repository) {
    return new GetGameStatusScenario(repository);
  }
}
