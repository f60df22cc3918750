/*
 * Factory for LeaderBoardUseCase: create() stores a LeaderBoardRepository provider, and get()
 * resolves it and builds the use case through newInstance.
 */
package providers;

import leaderboard.LeaderBoardRepository;

public final class LeaderBoardUseCase_Factory implements dagger.internal.Factory<LeaderBoardUseCase> {
    public final javax.inject.Provider<LeaderBoardRepository> provider;

    public LeaderBoardUseCase_Factory(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static LeaderBoardUseCase_Factory create(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        return new LeaderBoardUseCase_Factory(repositoryProvider);
    }

    public static LeaderBoardUseCase newInstance(LeaderBoardRepository repository) {
        return new LeaderBoardUseCase(repository);
    }

    @Override
    public LeaderBoardUseCase get() {
        // The provider is queried on every call, and each call returns a newly constructed use
        // case.
        return newInstance(provider.get());
    }
}
