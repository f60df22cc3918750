/*
 * Dagger-style factory that yields LeaderBoardRegionPlayers from a players-repository provider.
 */
package providers;

import leaderboard.LeaderBoardPlayersRepository;

/**
 * Built from the players repository rather than LeaderBoardRepository. get() reads the provider
 * each time and creates a new LeaderBoardRegionPlayers.
 */
public final class LeaderBoardRegionPlayers_Factory implements dagger.internal.Factory<LeaderBoardRegionPlayers> {
    public final javax.inject.Provider<LeaderBoardPlayersRepository> provider;

    public LeaderBoardRegionPlayers_Factory(javax.inject.Provider<LeaderBoardPlayersRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static LeaderBoardRegionPlayers_Factory create(javax.inject.Provider<LeaderBoardPlayersRepository> repositoryProvider) {
        return new LeaderBoardRegionPlayers_Factory(repositoryProvider);
    }

    /**
     * Creates the players helper straight from a repository; get() delegates here.
     */
    public static LeaderBoardRegionPlayers newInstance(LeaderBoardPlayersRepository repository) {
        return new LeaderBoardRegionPlayers(repository);
    }

    @Override
    public LeaderBoardRegionPlayers get() {
        // A scoped provider returns the same repository each time, an unscoped one may not; either
        // way the wrapper is new.
        return newInstance(provider.get());
    }
}
