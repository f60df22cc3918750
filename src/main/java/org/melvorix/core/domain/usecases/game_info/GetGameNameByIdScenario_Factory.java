/*
 * Supplies GetGameNameByIdScenario instances to Dagger from four providers: a GameBonusRepository,
 * a ResourceManager, a ConfigRepository and a GetUserUseCase. The constructor and create only keep
 * the providers. get() resolves each provider and passes the four results through newInstance,
 * which hands them to the scenario's constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import resources.ResourceManager;
import config.ConfigRepository;
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase;

public final class GetGameNameByIdScenario_Factory implements Factory<GetGameNameByIdScenario> {
  public final Provider<GameBonusRepository> repositoryProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GetGameNameByIdScenario_Factory(Provider<GameBonusRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetGameNameByIdScenario get() {
    // Java evaluates arguments left to right, so the repository is resolved first and the
    // GetUserUseCase last. Each call produces a new scenario, and any sharing of its dependencies
    // comes from the providers' own bindings.
    return newInstance(repositoryProvider.get(), resourceManagerProvider.get(), configRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetGameNameByIdScenario_Factory create(Provider<GameBonusRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    // Returning the factory without calling any provider allows it to be wired before its
    // dependencies exist.
    return new GetGameNameByIdScenario_Factory(repositoryProvider, resourceManagerProvider, configRepositoryProvider, getUserUseCaseProvider);
  }

  public static GetGameNameByIdScenario newInstance(GameBonusRepository repository,
      ResourceManager resourceManager, ConfigRepository configRepository,
      GetUserUseCase getUserUseCase) {
    // Values are matched to the constructor by position, so this parameter order must stay in step
    // with GetGameNameByIdScenario's constructor.
    return new GetGameNameByIdScenario(repository, resourceManager, configRepository, getUserUseCase);
  }
}
