/*
 * Supplies GetGameBonusAllowedScenario instances to Dagger from four providers: a
 * GameBonusRepository, a ResourceManager, a ConfigRepository and a GetUserUseCase. The constructor
 * and create only store the providers. No dependency is resolved until get() runs, and get()
 * passes all four results through newInstance to the scenario's constructor.
 */
package org.melvorix.core.domain.usecases.game_info;

import javax.inject.Provider;
import dagger.internal.Factory;
import resources.ResourceManager;
import config.ConfigRepository;
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase;

public final class GetGameBonusAllowedScenario_Factory implements Factory<GetGameBonusAllowedScenario> {
  public final Provider<GameBonusRepository> repositoryProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GetGameBonusAllowedScenario_Factory(Provider<GameBonusRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetGameBonusAllowedScenario get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. Each
    // call builds a new scenario from whatever those providers return, so this factory holds no
    // scenario between calls.
    return newInstance(repositoryProvider.get(), resourceManagerProvider.get(), configRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetGameBonusAllowedScenario_Factory create(
      Provider<GameBonusRepository> repositoryProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
    // Wrapping the providers without calling them lets a component wire this factory before any of
    // the four dependencies can be created.
    return new GetGameBonusAllowedScenario_Factory(repositoryProvider, resourceManagerProvider, configRepositoryProvider, getUserUseCaseProvider);
  }

  public static GetGameBonusAllowedScenario newInstance(GameBonusRepository repository,
      ResourceManager resourceManager, ConfigRepository configRepository,
      GetUserUseCase getUserUseCase) {
    // Arguments reach the constructor by position, so this order must match the scenario
    // constructor's parameter list.
    return new GetGameBonusAllowedScenario(repository, resourceManager, configRepository, getUserUseCase);
  }
}
