/*
 * Fetches the questions on every call and keeps only id and text, in the server's order.
 */
package question

import com.melvorix.security.impl.data.SecurityService
import questions.QuestionModel

/** The secret questions from the server. */
class SecretQuestionRepository(private val service: SecurityService) {
    suspend fun questions(): List<QuestionModel> = service.secretQuestions().map { QuestionModel(it.id, it.text) }
}
