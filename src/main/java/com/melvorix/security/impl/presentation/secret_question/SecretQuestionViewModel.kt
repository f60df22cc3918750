/*
 * Keeps question models in a state flow that setQuestions replaces whole and getQuestions exposes
 * read-only.
 */
package com.melvorix.security.impl.presentation.secret_question

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.ui_common.viewmodel.core.BaseViewModel
import questions.QuestionModel

class SecretQuestionViewModel : BaseViewModel() {

    /**
     * Starts empty, so collectors see an empty list until setQuestions runs.
     */
    private val questions = MutableStateFlow<List<QuestionModel>>(emptyList())
    fun getQuestions(): Flow<List<QuestionModel>> = questions

    fun setQuestions(items: List<QuestionModel>) {
        questions.value = items
    }
}
