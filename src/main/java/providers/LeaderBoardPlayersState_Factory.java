package providers;

import leaderboard.LeaderBoardRepository;

/**
 * get() reads the provider on every call, so each call yields a separate LeaderBoardPlayersState.
 */
public final class LeaderBoardPlayersState_Factory implements dagger.internal.Factory<LeaderBoardPlayersState> {
    public final javax.inject.Provider<LeaderBoardRepository> provider;

    public LeaderBoardPlayersState_Factory(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static LeaderBoardPlayersState_Factory create(javax.inject.Provider<LeaderBoardRepository> repositoryProvider) {
        return new LeaderBoardPlayersState_Factory(repositoryProvider);
    }

    public static LeaderBoardPlayersState newInstance(LeaderBoardRepository repository) {
        return new LeaderBoardPlayersState(repository);
    }

    @Override
    public LeaderBoardPlayersState get() {
        return newInstance(provider.get());
    }
}
