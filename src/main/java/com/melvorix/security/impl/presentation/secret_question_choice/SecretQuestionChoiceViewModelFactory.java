/*
 * Supplies SecretQuestionChoiceViewModel instances from three providers: a secret-question
 * repository, a resource manager and coroutine dispatchers. The constructor and create only keep
 * the providers. get() resolves them and passes the values to newInstance in constructor order.
 */
package com.melvorix.security.impl.presentation.secret_question_choice;

import javax.inject.Provider;

import dagger.internal.Factory;

import question.SecretQuestionRepository;

public final class SecretQuestionChoiceViewModelFactory implements Factory<SecretQuestionChoiceViewModel> {
    public final Provider<SecretQuestionRepository> repositoryProvider;
    public final Provider<resources.ResourceManager> resourceManagerProvider;
    public final Provider<coroutines.CoroutineDispatchers> dispatchersProvider;

    public SecretQuestionChoiceViewModelFactory(Provider<SecretQuestionRepository> repositoryProvider, Provider<resources.ResourceManager> resourceManagerProvider, Provider<coroutines.CoroutineDispatchers> dispatchersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static SecretQuestionChoiceViewModelFactory create(Provider<SecretQuestionRepository> repositoryProvider, Provider<resources.ResourceManager> resourceManagerProvider, Provider<coroutines.CoroutineDispatchers> dispatchersProvider) {
        return new SecretQuestionChoiceViewModelFactory(repositoryProvider, resourceManagerProvider, dispatchersProvider);
    }

    /**
     * Builds the view model from already-resolved values without touching any provider; the
     * argument order must match the view model constructor.
     */
    public static SecretQuestionChoiceViewModel newInstance(SecretQuestionRepository repository, resources.ResourceManager resourceManager, coroutines.CoroutineDispatchers dispatchers) {
        return new SecretQuestionChoiceViewModel(repository, resourceManager, dispatchers);
    }

    @Override
    public SecretQuestionChoiceViewModel get() {
        // Every call resolves all three providers again and constructs a fresh view model, so
        // whether the repository or dispatchers are shared depends only on how those providers are
        // scoped.
        return newInstance(repositoryProvider.get(), resourceManagerProvider.get(), dispatchersProvider.get());
    }
}
