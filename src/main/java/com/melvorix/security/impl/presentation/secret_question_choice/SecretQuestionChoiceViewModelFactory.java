package com.melvorix.security.impl.presentation.secret_question_choice;

import javax.inject.Provider;

import dagger.internal.Factory;

import question.SecretQuestionRepository;

/**
 * Builds a SecretQuestionChoiceViewModel from three providers. Each get() call asks every provider
 * again, so the providers alone decide whether the repository, resource manager and dispatchers
 * are shared across view models.
 */
public final class SecretQuestionChoiceViewModelFactory implements Factory<SecretQuestionChoiceViewModel> {
    public final Provider<SecretQuestionRepository> firstProvider;
    public final Provider<resources.ResourceManager> secondProvider;
    public final Provider<coroutines.CoroutineDispatchers> thirdProvider;

    public SecretQuestionChoiceViewModelFactory(Provider<SecretQuestionRepository> firstProvider, Provider<resources.ResourceManager> secondProvider, Provider<coroutines.CoroutineDispatchers> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SecretQuestionChoiceViewModelFactory create(Provider<SecretQuestionRepository> firstProvider, Provider<resources.ResourceManager> secondProvider, Provider<coroutines.CoroutineDispatchers> thirdProvider) {
        return new SecretQuestionChoiceViewModelFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds the view model from instances already in hand, without the providers. Argument order
     * follows the view model constructor.
     */
    public static SecretQuestionChoiceViewModel newInstance(SecretQuestionRepository repository, resources.ResourceManager resourceManager, coroutines.CoroutineDispatchers dispatchers) {
        return new SecretQuestionChoiceViewModel(repository, resourceManager, dispatchers);
    }

    @Override
    public SecretQuestionChoiceViewModel get() {
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
