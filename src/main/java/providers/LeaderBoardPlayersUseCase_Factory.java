/*
 * Factory for LeaderBoardPlayersUseCase: create() stores a LeaderBoardPlayersRepository provider,
 * and get() resolves it and passes the repository to the constructor through newInstance.
 */
package providers;

import leaderboard.LeaderBoardPlayersRepository;

public final class LeaderBoardPlayersUseCase_Factory implements dagger.internal.Factory<LeaderBoardPlayersUseCase> {
    public final javax.inject.Provider<LeaderBoardPlayersRepository> provider;

    public LeaderBoardPlayersUseCase_Factory(javax.inject.Provider<LeaderBoardPlayersRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static LeaderBoardPlayersUseCase_Factory create(javax.inject.Provider<LeaderBoardPlayersRepository> repositoryProvider) {
        return new LeaderBoardPlayersUseCase_Factory(repositoryProvider);
    }

    public static LeaderBoardPlayersUseCase newInstance(LeaderBoardPlayersRepository repository) {
        return new LeaderBoardPlayersUseCase(repository);
    }

    @Override
    public LeaderBoardPlayersUseCase get() {
        // Each call asks the provider again, so whether use cases share a repository depends on
        // that provider's scope.
        return newInstance(provider.get());
    }
}
