/*
 * Factory for LeaderBoardInteractor: create() stores a LeaderBoardRepository provider, and get()
 * asks it for a repository and passes that to the constructor through newInstance.
 */
package providers;

import leaderboard.LeaderBoardRepository;

public final class LeaderBoardInteractor_Factory implements dagger.internal.Factory<LeaderBoardInteractor> {
    public final javax.inject.Provider<LeaderBoardRepository> provider;

    public LeaderBoardInteractor_Factory(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static LeaderBoardInteractor_Factory create(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        return new LeaderBoardInteractor_Factory(repositoryProvider);
    }

    public static LeaderBoardInteractor newInstance(LeaderBoardRepository repository) {
        return new LeaderBoardInteractor(repository);
    }

    @Override
    public LeaderBoardInteractor get() {
        // The repository is fetched anew on every call, so sharing depends on the provider passed
        // to create().
        return newInstance(provider.get());
    }
}
