/*
 * Dagger factory that builds a RepositoryPrefsPair from a Repository and a
 * CoefViewPrefsRepository. It keeps the two injected providers and resolves them only when get()
 * runs. newInstance lets callers that already have both objects build the pair without providers.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import coefview.CoefViewPrefsRepository;
import repository.Repository;

public final class PairFactory implements Factory<RepositoryPrefsPair> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<CoefViewPrefsRepository> prefsProvider;

  public PairFactory(Provider<Repository> repositoryProvider,
      Provider<CoefViewPrefsRepository> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static PairFactory create(Provider<Repository> repositoryProvider,
      Provider<CoefViewPrefsRepository> prefsProvider) {
    return new PairFactory(repositoryProvider, prefsProvider);
  }

  public static RepositoryPrefsPair newInstance(Repository repository, CoefViewPrefsRepository prefs) {
    return new RepositoryPrefsPair(repository, prefs);
  }

  @Override
  public RepositoryPrefsPair get() {
    // Queries repositoryProvider before prefsProvider on every call and returns a new pair each
    // time.
    return newInstance(repositoryProvider.get(), prefsProvider.get());
  }
}
