/*
 * Supplies a GameService per request, built from whatever GameRepository the provider yields at
 * that moment.
 */
package app.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.GameRepository;

public final class GameServiceFactory implements Factory<GameService> {
  /**
   * Public, so other code can read the provider it was created with.
   */
  public final Provider<GameRepository> provider;

  public GameServiceFactory(Provider<GameRepository> provider) {
    this.provider = provider;
  }

  /**
   * Equivalent to the constructor.
   */
  public static GameServiceFactory create(Provider<GameRepository> provider) {
    return new GameServiceFactory(provider);
  }

  /**
   * Lets callers build the service from a repository they already hold.
   */
  public static GameService newInstance(GameRepository gameRepository) {
    return new GameService(gameRepository);
  }

  @Override
  public GameService get() {
    // Each call asks the provider again and builds a new GameService; this factory caches nothing.
    return newInstance(provider.get());
  }
}
