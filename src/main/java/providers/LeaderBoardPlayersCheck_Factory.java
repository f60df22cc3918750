/*
 * Dependency-injection factory for LeaderBoardPlayersCheck, following Dagger's Factory contract.
 */
package providers;

import leaderboard.LeaderBoardRepository;

/**
 * Wraps LeaderBoardRepository. The provider is read on each get(), and every call returns a new
 * LeaderBoardPlayersCheck.
 */
public final class LeaderBoardPlayersCheck_Factory implements dagger.internal.Factory<LeaderBoardPlayersCheck> {
    public final javax.inject.Provider<LeaderBoardRepository> provider;

    public LeaderBoardPlayersCheck_Factory(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    /**
     * Same as the constructor, as a static entry point.
     */
    public static LeaderBoardPlayersCheck_Factory create(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        return new LeaderBoardPlayersCheck_Factory(repositoryProvider);
    }

    /**
     * Builds the check from a repository directly, without a provider; get() goes through here
     * too.
     */
    public static LeaderBoardPlayersCheck newInstance(LeaderBoardRepository repository) {
        return new LeaderBoardPlayersCheck(repository);
    }

    @Override
    public LeaderBoardPlayersCheck get() {
        // Whether calls share one repository depends on the provider's own scoping.
        return newInstance(provider.get());
    }
}
