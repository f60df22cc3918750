package providers;

import leaderboard.LeaderBoardRepository;

/**
 * get() reads the provider on every call, so each call yields a separate LeaderBoardPlayersState.
 */
public final class LeaderBoardPlayersState_Factory implements dagger.internal.Factory<LeaderBoardPlayersState> {
    public final Rc.a_2<LeaderBoardRepository> provider;

    public LeaderBoardPlayersState_Factory(Rc.a_2<LeaderBoardRepository> repositoryProvider) {
        this.provider = repositoryProvider;
    }

    public static LeaderBoardPlayersState_Factory create(Rc.a_2<LeaderBoardRepository> repositoryProvider) {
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
