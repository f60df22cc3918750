package questions

/** A secret question that the server offers. */
data class QuestionModel(val id: Int, val text: String)
