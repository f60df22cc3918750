/*
 * Builds GameBonusRepository objects for Dagger: the stored provider supplies a
 * GameDataRepository, and get() passes it through newInstance to the repository's constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GameBonusRepository_Factory implements Factory<GameBonusRepository> {
  public final Provider<GameDataRepository> provider;

  public GameBonusRepository_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GameBonusRepository get() {
    // The provider is asked again on every call and a new repository is constructed each time, so
    // this factory caches nothing; whether the GameDataRepository is shared depends on the
    // provider's binding.
    return newInstance(provider.get());
  }

  public static GameBonusRepository_Factory create(Provider<GameDataRepository> provider) {
    return new GameBonusRepository_Factory(provider);
  }

  public static GameBonusRepository newInstance(GameDataRepository repository) {
    return new GameBonusRepository(repository);
  }
}
