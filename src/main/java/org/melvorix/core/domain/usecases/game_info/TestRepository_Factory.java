package org.melvorix.core.domain.usecases.game_info;

import Rc.a_2;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

public final class TestRepository_Factory implements Factory<TestRepository> {
  public final a_2<GameDataRepository> provider;

  public TestRepository_Factory(a_2<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public TestRepository get() {
    return newInstance(provider.get());
  }

  public static TestRepository_Factory create(a_2<GameDataRepository> provider) {
    return new TestRepository_Factory(provider);
  }

  /**
   * The argument is handed through unchanged, and each get() yields a distinct TestRepository over
   * the provided GameDataRepository.
   */
  public static TestRepository newInstance(GameDataRepository gameDataRepository) {
    return new TestRepository(gameDataRepository);
  }
}
