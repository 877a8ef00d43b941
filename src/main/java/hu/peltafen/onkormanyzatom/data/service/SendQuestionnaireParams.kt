/*
 * Groups answers by question, and each question may carry several string answers.
 */
package hu.peltafen.onkormanyzatom.data.service

data class SendQuestionnaireParams(val questionnaireId: Long, val answers: List<QuestionAnswer>) {
    data class QuestionAnswer(val questionId: Long, val answers: List<String>)
}
