// Stand-in for the municipality's web service: the questionnaires' calls.
package hu.peltafen.onkormanyzatom.server

import com.google.gson.JsonObject

/**
 * Questions name their questionnaire by questionnaireId; a questionnaire sent is an entry of
 * questionnaireAnswers (email, questionnaireId, answers), and goes out as filled to that user.
 */
internal fun StandInServer.questionnairesMethods() {
    fun StandInServer.Call.withFilled(questionnaire: JsonObject): JsonObject {
        val email = user()["email"].asString
        return questionnaire.deepCopy().apply {
            addProperty("filled", list("questionnaireAnswers").map { it.asJsonObject }
                .any { it["email"].asString == email && it["questionnaireId"].asLong == questionnaire["id"].asLong })
        }
    }

    fun StandInServer.Call.questionnaire(id: Long) = list("questionnaires").map { it.asJsonObject }
        .firstOrNull { it["id"].asLong == id } ?: throw StandInServer.RpcError(-32602, "Nincs ilyen kérdőív")

    method("getQuestionnaires") { call -> call.list("questionnaires").map { call.withFilled(it.asJsonObject) } }
    method("getQuestionnaireById") { call -> call.withFilled(call.questionnaire(call.long("id"))) }
    method("getQuestions") { call ->
        val id = call.questionnaire(call.long("questionnaireId"))["id"].asLong
        call.user()
        call.list("questions").filter { it.asJsonObject["questionnaireId"].asLong == id }
    }
    method("submitQuestionAnswers") { call ->
        val id = call.questionnaire(call.long("questionnaireId"))["id"].asLong
        call.list("questionnaireAnswers").add(JsonObject().apply {
            addProperty("email", call.user()["email"].asString)
            addProperty("questionnaireId", id)
            add("answers", call.params["answers"])
        })
        true
    }
}
