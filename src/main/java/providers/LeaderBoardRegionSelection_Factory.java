/*
 * Dagger-contract factory for LeaderBoardRegionSelection.
 */
package providers;

import leaderboard.LeaderBoardRepository;

/**
 * get() reads the provider on every call, so each call yields a separate LeaderBoardRegionSelection.
 */
public final class LeaderBoardRegionSelection_Factory implements dagger.internal.Factory<LeaderBoardRegionSelection> {
    /**
     * Set once by the constructor; public, so other classes may read it.
     */
    public final javax.inject.Provider<LeaderBoardRepository> provider;

    public LeaderBoardRegionSelection_Factory(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static LeaderBoardRegionSelection_Factory create(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        return new LeaderBoardRegionSelection_Factory(repositoryProvider);
    }

    /**
     * Lets callers build the selection from a repository they already hold; get() uses it too.
     */
    public static LeaderBoardRegionSelection newInstance(LeaderBoardRepository repository) {
        return new LeaderBoardRegionSelection(repository);
    }

    @Override
    public LeaderBoardRegionSelection get() {
        // Selection is read and written through the repository, so instances sharing one
        // repository share it.
        return newInstance(provider.get());
    }
}
