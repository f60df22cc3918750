/*
 * Builds TestRepository objects for Dagger: get() resolves a GameDataRepository from the stored
 * provider and passes it through newInstance to the constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class TestRepository_Factory implements Factory<TestRepository> {
  public final Provider<GameDataRepository> provider;

  public TestRepository_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public TestRepository get() {
    // Each call yields a distinct TestRepository; any sharing of the underlying GameDataRepository
    // comes only from the provider's binding.
    return newInstance(provider.get());
  }

  public static TestRepository_Factory create(Provider<GameDataRepository> provider) {
    return new TestRepository_Factory(provider);
  }

  public static TestRepository newInstance(GameDataRepository gameDataRepository) {
    return new TestRepository(gameDataRepository);
  }
}
