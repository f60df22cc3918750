/*
 * Dagger factory for RepositoryPrefsHolder that needs both a Repository and a
 * CoefViewPrefsRepository. The two providers are stored at construction and read only inside
 * get(). newInstance offers the same construction for callers holding both objects already.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import coefview.CoefViewPrefsRepository;
import repository.Repository;

public final class RepositoryPrefsFactory implements Factory<RepositoryPrefsHolder> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<CoefViewPrefsRepository> prefsProvider;

  public RepositoryPrefsFactory(Provider<Repository> repositoryProvider,
      Provider<CoefViewPrefsRepository> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static RepositoryPrefsFactory create(Provider<Repository> repositoryProvider,
      Provider<CoefViewPrefsRepository> prefsProvider) {
    return new RepositoryPrefsFactory(repositoryProvider, prefsProvider);
  }

  public static RepositoryPrefsHolder newInstance(Repository repository, CoefViewPrefsRepository prefs) {
    return new RepositoryPrefsHolder(repository, prefs);
  }

  @Override
  public RepositoryPrefsHolder get() {
    // Resolves the repository first, then the prefs, on every call, and returns a freshly built
    // holder each time.
    return newInstance(repositoryProvider.get(), prefsProvider.get());
  }
}
