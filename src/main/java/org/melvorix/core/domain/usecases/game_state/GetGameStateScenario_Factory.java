/*
 * Builds GetGameStateScenario objects for Dagger: the provider is stored at construction, and
 * get() resolves a GameDataRepository and passes it through newInstance.
 */
package org.melvorix.core.domain.usecases.game_state;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameStateScenario_Factory implements Factory<GetGameStateScenario> {
  public final Provider<GameDataRepository> provider;

  public GetGameStateScenario_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameStateScenario get() {
    // A new scenario is constructed on every call, and the repository it wraps is whatever the
    // provider returns at that moment.
    return newInstance(provider.get());
  }

  public static GetGameStateScenario_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameStateScenario_Factory(provider);
  }

  public static GetGameStateScenario newInstance(GameDataRepository repository) {
    return new GetGameStateScenario(repository);
  }
}
