package providers;

import leaderboard.LeaderBoardRepository;

/**
 * Wraps LeaderBoardRepository. The provider is read on each get(), and every call returns a new
 * TestRepository.
 */
public final class TestRepository_Factory implements dagger.internal.Factory<TestRepository> {
    public final javax.inject.Provider<LeaderBoardRepository> provider;

    public TestRepository_Factory(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static TestRepository_Factory create(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        return new TestRepository_Factory(repositoryProvider);
    }

    public static TestRepository newInstance(LeaderBoardRepository repository) {
        return new TestRepository(repository);
    }

    @Override
    public TestRepository get() {
        return newInstance(provider.get());
    }
}
