/*
 * Lists the secret questions. The choice view model loads them and the error text. Both flows are
 * collected for the view's lifetime. Loaded questions are copied into SecretQuestionViewModel,
 * whose list then drives the screen. Each emission rebuilds the choices, and tapping one shows its
 * text in the message view.
 */
package com.melvorix.security.impl.presentation.secret_question

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melvorix.security.impl.presentation.FlowStepFragment
import com.melvorix.security.impl.presentation.secret_question_choice.SecretQuestionChoiceViewModel
import kotlinx.coroutines.launch
import org.melvorix.client1.R

/** The secret question: the server's questions (loaded by the choice view model) to pick one from. */
class SecretQuestionFragment : FlowStepFragment() {
    override val titleRes = R.string.security_secret_question
    override val actionRes = R.string.flow_back

    private val questionsViewModel: SecretQuestionViewModel by viewModels()
    /**
     * The choice view model is built by the module's factory because it needs a repository,
     * resources and dispatchers.
     */
    private val choiceViewModel: SecretQuestionChoiceViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = module.secretQuestionChoiceViewModelFactory.get() as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The first value is null until loading ends, and null is skipped, so an empty list
            // only arrives from a real load.
            launch { choiceViewModel.questions().collect { loaded -> loaded?.let { questionsViewModel.setQuestions(it) } } }
            // The initial empty string means no error, so nothing is shown until a load fails.
            launch { choiceViewModel.error().collect { if (it.isNotEmpty()) messageView.text = it } }
            // This collect runs in the outer coroutine, after the two child collectors are
            // started.
            questionsViewModel.getQuestions().collect { questions ->
                view.requireViewById<LinearLayout>(R.id.flowItems).removeAllViews()
                questions.forEach { question -> addChoice(question.text) { messageView.text = question.text } }
            }
        }
    }
}
