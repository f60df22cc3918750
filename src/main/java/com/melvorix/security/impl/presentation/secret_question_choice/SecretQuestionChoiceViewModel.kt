/*
 * Loads the secret questions once, when the view model is created. The load runs on the IO
 * dispatcher. The result is published through a nullable state flow, and any failure goes to an
 * error-text flow. SecretQuestionFragment reads both.
 */
package com.melvorix.security.impl.presentation.secret_question_choice

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melvorix.client1.R
import org.melvorix.ui_common.viewmodel.core.BaseViewModel
import question.SecretQuestionRepository
import questions.QuestionModel
import resources.ResourceManager

/** Loads the secret questions to choose from; a failed load leaves an error message instead. */
class SecretQuestionChoiceViewModel(
    private val repository: SecretQuestionRepository,
    private val resourceManager: ResourceManager,
    private val dispatchers: CoroutineDispatchers,
) : BaseViewModel() {
    /**
     * Null means not loaded yet or the load failed. A list, possibly empty, means the load
     * succeeded.
     */
    private val questions = MutableStateFlow<List<QuestionModel>?>(null)
    /**
     * An empty string means no error. The failure text replaces it at most once.
     */
    private val error = MutableStateFlow("")

    fun questions(): StateFlow<List<QuestionModel>?> = questions
    fun error(): StateFlow<String> = error

    init {
        // Started from init, the load runs once per view model instance and is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            try {
                questions.value = withContext(dispatchers.io) { repository.questions() }
            } catch (e: Exception) {
                // After any exception the questions stay null, so observers that skip null see no
                // list at all.
                error.value = resourceManager.getString(R.string.request_error)
            }
        }
    }
}
