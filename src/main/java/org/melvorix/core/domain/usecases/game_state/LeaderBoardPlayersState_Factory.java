package org.melvorix.core.domain.usecases.game_state;

import Rc.a_2;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

/**
 * Shares its simple name with the game_info class but is built from GameDataRepository rather than
 * GameInfoRepository.
 */
public final class LeaderBoardPlayersState_Factory implements Factory<LeaderBoardPlayersState> {
  public final a_2<GameDataRepository> provider;

  public LeaderBoardPlayersState_Factory(a_2<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public LeaderBoardPlayersState get() {
    return newInstance(provider.get());
  }

  public static LeaderBoardPlayersState_Factory create(a_2<GameDataRepository> provider) {
    return new LeaderBoardPlayersState_Factory(provider);
  }

  public static LeaderBoardPlayersState newInstance(GameDataRepository repository) {
    return new LeaderBoardPlayersState(repository);
  }
}
