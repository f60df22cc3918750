package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import gameinfo.GameInfoRepository;

/**
 * Shares its simple name with the game_state class but takes GameInfoRepository, so imports must
 * name the right package.
 */
public final class LeaderBoardPlayersState_Factory implements Factory<LeaderBoardPlayersState> {
  public final Provider<GameInfoRepository> provider;

  public LeaderBoardPlayersState_Factory(Provider<GameInfoRepository> provider) {
    this.provider = provider;
  }

  @Override
  public LeaderBoardPlayersState get() {
    return newInstance(provider.get());
  }

  public static LeaderBoardPlayersState_Factory create(Provider<GameInfoRepository> provider) {
    return new LeaderBoardPlayersState_Factory(provider);
  }

  public static LeaderBoardPlayersState newInstance(GameInfoRepository repository) {
    return new LeaderBoardPlayersState(repository);
  }
}
