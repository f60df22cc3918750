package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import resources.ResourceManager;
import config.ConfigRepository;
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase;

public final class GetGameNameByIdScenario_Factory implements Factory<GetGameNameByIdScenario> {
  public final Provider<GameBonusRepository> provider;

  public final Provider<ResourceManager> provider2;

  public final Provider<ConfigRepository> provider3;

  public final Provider<GetUserUseCase> provider4;

  public GetGameNameByIdScenario_Factory(Provider<GameBonusRepository> provider,
      Provider<ResourceManager> provider2, Provider<ConfigRepository> provider3,
      Provider<GetUserUseCase> provider4) {
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  @Override
  public GetGameNameByIdScenario get() {
    // All four dependencies are fetched on each get(), in field order, and handed by position to
    // the constructor.
    return newInstance(provider.get(), provider2.get(), provider3.get(), provider4.get());
  }

  public static GetGameNameByIdScenario_Factory create(Provider<GameBonusRepository> provider,
      Provider<ResourceManager> provider2, Provider<ConfigRepository> provider3,
      Provider<GetUserUseCase> provider4) {
    return new GetGameNameByIdScenario_Factory(provider, provider2, provider3, provider4);
  }

  /**
   * The parameters mirror GetGameBonusAllowedScenario's exactly, so the two factories differ only
   * in the class they build.
   */
  public static GetGameNameByIdScenario newInstance(GameBonusRepository repository,
      ResourceManager resourceManager, ConfigRepository configRepository,
      GetUserUseCase getUserUseCase) {
    return new GetGameNameByIdScenario(repository, resourceManager, configRepository, getUserUseCase);
  }
}
