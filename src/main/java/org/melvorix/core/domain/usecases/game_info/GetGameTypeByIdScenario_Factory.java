package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import resources.ResourceManager;
import config.ConfigRepository;
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase;

public final class GetGameTypeByIdScenario_Factory implements Factory<GetGameTypeByIdScenario> {
  /**
   * The first dependency is GameNameRepository, not GameBonusRepository as in the other by-id
   * factory, so create and newInstance signatures must match this.
   */
  public final Provider<GameNameRepository> provider;

  public final Provider<ResourceManager> provider2;

  public final Provider<ConfigRepository> provider3;

  public final Provider<GetUserUseCase> provider4;

  public GetGameTypeByIdScenario_Factory(Provider<GameNameRepository> provider,
      Provider<ResourceManager> provider2, Provider<ConfigRepository> provider3,
      Provider<GetUserUseCase> provider4) {
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  @Override
  public GetGameTypeByIdScenario get() {
    // Every get() reads all four providers and builds a new scenario, and none of the values are
    // held between calls.
    return newInstance(provider.get(), provider2.get(), provider3.get(), provider4.get());
  }

  public static GetGameTypeByIdScenario_Factory create(Provider<GameNameRepository> provider,
      Provider<ResourceManager> provider2, Provider<ConfigRepository> provider3,
      Provider<GetUserUseCase> provider4) {
    return new GetGameTypeByIdScenario_Factory(provider, provider2, provider3, provider4);
  }

  public static GetGameTypeByIdScenario newInstance(GameNameRepository repository,
      ResourceManager resourceManager, ConfigRepository configRepository,
      GetUserUseCase getUserUseCase) {
    return new GetGameTypeByIdScenario(repository, resourceManager, configRepository, getUserUseCase);
  }
}
