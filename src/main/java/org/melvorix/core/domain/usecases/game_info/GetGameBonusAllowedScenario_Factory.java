package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import resources.ResourceManager;
import config.ConfigRepository;
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase;

public final class GetGameBonusAllowedScenario_Factory implements Factory<GetGameBonusAllowedScenario> {
  public final Provider<GameBonusRepository> provider;

  public final Provider<ResourceManager> provider2;

  public final Provider<ConfigRepository> provider3;

  public final Provider<GetUserUseCase> provider4;

  public GetGameBonusAllowedScenario_Factory(Provider<GameBonusRepository> provider,
      Provider<ResourceManager> provider2, Provider<ConfigRepository> provider3,
      Provider<GetUserUseCase> provider4) {
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  @Override
  public GetGameBonusAllowedScenario get() {
    // Providers are read in field order and passed by position, so the constructor must keep the
    // order repository, resource manager, config, user use case.
    return newInstance(provider.get(), provider2.get(), provider3.get(), provider4.get());
  }

  public static GetGameBonusAllowedScenario_Factory create(
      Provider<GameBonusRepository> provider, Provider<ResourceManager> provider2,
      Provider<ConfigRepository> provider3, Provider<GetUserUseCase> provider4) {
    return new GetGameBonusAllowedScenario_Factory(provider, provider2, provider3, provider4);
  }

  /**
   * All four arguments go straight to the constructor with no checks of their own here.
   */
  public static GetGameBonusAllowedScenario newInstance(GameBonusRepository repository,
      ResourceManager resourceManager, ConfigRepository configRepository,
      GetUserUseCase getUserUseCase) {
    return new GetGameBonusAllowedScenario(repository, resourceManager, configRepository, getUserUseCase);
  }
}
