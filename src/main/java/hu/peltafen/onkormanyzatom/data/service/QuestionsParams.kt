/*
 * A parameter object naming a questionnaire by its id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class QuestionsParams(val questionnaireId: Long)
