/*
 * Dagger factory for SourceHolder that keeps a SourceRepository provider and resolves it only
 * inside get(). newInstance builds the holder from an already obtained SourceRepository.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import source.SourceRepository;

public final class SourceFactory implements Factory<SourceHolder> {
  public final Provider<SourceRepository> sourceProvider;

  public SourceFactory(Provider<SourceRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static SourceFactory create(Provider<SourceRepository> sourceProvider) {
    return new SourceFactory(sourceProvider);
  }

  public static SourceHolder newInstance(SourceRepository source) {
    return new SourceHolder(source);
  }

  @Override
  public SourceHolder get() {
    // Each call reads the provider again and wraps the result in a new holder.
    return newInstance(sourceProvider.get());
  }
}
