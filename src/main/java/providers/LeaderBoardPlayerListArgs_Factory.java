package providers;

import leaderboard.LeaderBoardPlayersRepository;

/**
 * Built from the players repository rather than LeaderBoardRepository. get() reads the provider
 * each time and creates a new args object.
 */
public final class LeaderBoardPlayerListArgs_Factory implements dagger.internal.Factory<LeaderBoardPlayerListArgs> {
    public final javax.inject.Provider<LeaderBoardPlayersRepository> provider;

    public LeaderBoardPlayerListArgs_Factory(javax.inject.Provider<LeaderBoardPlayersRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static LeaderBoardPlayerListArgs_Factory create(javax.inject.Provider<LeaderBoardPlayersRepository> repositoryProvider) {
        return new LeaderBoardPlayerListArgs_Factory(repositoryProvider);
    }

    public static LeaderBoardPlayerListArgs newInstance(LeaderBoardPlayersRepository repository) {
        return new LeaderBoardPlayerListArgs(repository);
    }

    @Override
    public LeaderBoardPlayerListArgs get() {
        return newInstance(provider.get());
    }
}
