/*
 * Builds GetGameStateUseCase objects for Dagger: get() resolves a GameDataRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package org.melvorix.core.domain.usecases.game_state;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GetGameStateUseCase_Factory implements Factory<GetGameStateUseCase> {
  public final Provider<GameDataRepository> provider;

  public GetGameStateUseCase_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetGameStateUseCase get() {
    // The provider is resolved anew on each call and a fresh use case is built every time; this
    // factory does no caching.
    return newInstance(provider.get());
  }

  public static GetGameStateUseCase_Factory create(Provider<GameDataRepository> provider) {
    return new GetGameStateUseCase_Factory(provider);
  }

  public static GetGameStateUseCase newInstance(GameDataRepository repository) {
    return new GetGameStateUseCase(repository);
  }
}
