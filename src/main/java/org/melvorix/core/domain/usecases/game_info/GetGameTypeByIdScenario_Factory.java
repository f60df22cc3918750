/*
 * Supplies GetGameTypeByIdScenario instances to Dagger from four providers: a GameNameRepository,
 * a ResourceManager, a ConfigRepository and a GetUserUseCase. The constructor and create only
 * store these providers. get() resolves all four and passes them through newInstance to the
 * scenario's constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import resources.ResourceManager;
import config.ConfigRepository;
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase;

public final class GetGameTypeByIdScenario_Factory implements Factory<GetGameTypeByIdScenario> {
  public final Provider<GameNameRepository> repositoryProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GetGameTypeByIdScenario_Factory(Provider<GameNameRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetGameTypeByIdScenario get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. A new
    // scenario is built on every call; whether its dependencies are shared with other objects
    // depends on the providers' bindings.
    return newInstance(repositoryProvider.get(), resourceManagerProvider.get(), configRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetGameTypeByIdScenario_Factory create(Provider<GameNameRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    // No provider is called here, so the factory can be created before any of its dependencies can
    // be built.
    return new GetGameTypeByIdScenario_Factory(repositoryProvider, resourceManagerProvider, configRepositoryProvider, getUserUseCaseProvider);
  }

  public static GetGameTypeByIdScenario newInstance(GameNameRepository repository,
      ResourceManager resourceManager, ConfigRepository configRepository,
      GetUserUseCase getUserUseCase) {
    // Arguments are passed to the constructor by position, so this order must match
    // GetGameTypeByIdScenario's parameter list.
    return new GetGameTypeByIdScenario(repository, resourceManager, configRepository, getUserUseCase);
  }
}
