/*
 * Builds GameNameRepository objects for Dagger by taking a GameDataRepository from the stored
 * provider and handing it to the constructor through newInstance.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class GameNameRepository_Factory implements Factory<GameNameRepository> {
  public final Provider<GameDataRepository> provider;

  public GameNameRepository_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GameNameRepository get() {
    // Every call constructs a fresh GameNameRepository, while the GameDataRepository it receives
    // is whatever the provider returns at that moment.
    return newInstance(provider.get());
  }

  public static GameNameRepository_Factory create(Provider<GameDataRepository> provider) {
    return new GameNameRepository_Factory(provider);
  }

  public static GameNameRepository newInstance(GameDataRepository repository) {
    return new GameNameRepository(repository);
  }
}
