/*
 * Builds GetGameCoefScenario objects for Dagger: get() resolves a GameDataRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameCoefScenario_Factory implements Factory<GetGameCoefScenario> {
  public final Provider<GameDataRepository> provider;

  public GetGameCoefScenario_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameCoefScenario get() {
    // A new scenario is constructed on every call and none is kept here; sharing the repository
    // between scenarios depends only on how the provider is bound.
    return newInstance(provider.get());
  }

  public static GetGameCoefScenario_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameCoefScenario_Factory(provider);
  }

  public static GetGameCoefScenario newInstance(GameDataRepository repository) {
    return new GetGameCoefScenario(repository);
  }
}
