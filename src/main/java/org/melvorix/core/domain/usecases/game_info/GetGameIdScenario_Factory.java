/*
 * Builds GetGameIdScenario objects for Dagger by resolving a GameDataRepository from the stored
 * provider and passing it through newInstance.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameIdScenario_Factory implements Factory<GetGameIdScenario> {
  public final Provider<GameDataRepository> provider;

  public GetGameIdScenario_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameIdScenario get() {
    // The provider is consulted on each call and a fresh scenario is made every time, so callers
    // needing one shared instance must get it from a scoped binding.
    return newInstance(provider.get());
  }

  public static GetGameIdScenario_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameIdScenario_Factory(provider);
  }

  public static GetGameIdScenario newInstance(GameDataRepository repository) {
    return new GetGameIdScenario(repository);
  }
}
