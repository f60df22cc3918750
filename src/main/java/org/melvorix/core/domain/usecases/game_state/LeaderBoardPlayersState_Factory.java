package org.melvorix.core.domain.usecases.game_state;

import javax.inject.Provider;
import dagger.internal.Factory;
import gamedata.GameDataRepository;

/**
 * Shares its simple name with the game_info class but is built from GameDataRepository rather than
 * GameInfoRepository.
 */
public final class LeaderBoardPlayersState_Factory implements Factory<LeaderBoardPlayersState> {
  public final Provider<GameDataRepository> provider;

  public LeaderBoardPlayersState_Factory(Provider<GameDataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public LeaderBoardPlayersState get() {
    return newInstance(provider.get());
  }

  public static LeaderBoardPlayersState_Factory create(Provider<GameDataRepository> provider) {
    return new LeaderBoardPlayersState_Factory(provider);
  }

  public static LeaderBoardPlayersState newInstance(GameDataRepository repository) {
    return new LeaderBoardPlayersState(repository);
  }
}
