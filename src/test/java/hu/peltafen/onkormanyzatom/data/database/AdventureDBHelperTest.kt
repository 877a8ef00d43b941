/*
 * Robolectric tests of AdventureDBHelper with the sample adventures from DummyAdventure. They
 * store adventures and their points, then read them back with tasks, quizzes and answers. They
 * record progress and keep image lists. A further test changes the mutable state of a task, a
 * question and an adventure, and checks that each is still found in a hash set, which needs
 * equality and hash codes that leave that state out.
 */
package hu.peltafen.onkormanyzatom.data.database

import hu.peltafen.onkormanyzatom.data.model.adventure.DummyAdventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdventureDBHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storesAdventuresAndPointsAndKeepsProgress() {
        val adventures = DummyAdventure.sampleAdventure(context)
        val adventure = adventures.first()
        assertTrue(AdventureDBHelper.addAdventures(adventures))
        // The first add reports true; adding the same list again is expected to report false.
        assertFalse(AdventureDBHelper.addAdventures(adventures))
        // Only the sample points of the first adventure are stored, so the points read back must
        // match its ids in order.
        val points = DummyAdventure.samplePoints(context).filter { p -> adventure.points.any { it.id == p.id } }
        AdventureDBHelper.addPoints(adventure.id, points)

        assertEquals(adventures.map { it.name }, AdventureDBHelper.getAllAdventures().map { it.name })
        assertEquals(adventure.points.map { it.id }, AdventureDBHelper.getListPoints(adventure.id).map { it.id })
        assertFalse(AdventureDBHelper.getAdventure(adventure.id).started)

        val stored = points.first()
        val point = AdventureDBHelper.getPoint(adventure.id, stored.id)
        assertEquals(stored.name, point.name)
        assertEquals(stored.tasks!!.map { it.task }, point.tasks!!.map { it.task })
        val question = point.quiz.first()
        assertEquals(stored.quiz.first().answers, question.answers)
        // Each stored answer carries the id of its question.
        assertEquals(question.id, question.answers.first().questionId)

        // Each notify call is expected to update exactly one row.
        assertEquals(1, AdventureDBHelper.notifyTaskDone(point.tasks!!.first()))
        assertEquals(1, AdventureDBHelper.notifyQuestionAnswered(question))
        val reread = AdventureDBHelper.getPoint(adventure.id, stored.id)
        // Only the first task becomes completed; e.g. with three tasks the expected list is true,
        // false, false.
        assertEquals(listOf(true) + List(reread.tasks!!.size - 1) { false }, reread.tasks!!.map { it.completed })
        assertTrue(reread.quiz.first().answered)
    }

    @Test
    fun tasksQuestionsAndAdventuresStayFoundInASetWhenTheirStateChanges() {
        val point = DummyAdventure.samplePoints(context).first { !it.tasks.isNullOrEmpty() }
        val task = point.tasks!!.first()
        val tasks = hashSetOf(task)
        task.notifyCompleted()
        task.type = Task.TYPE_QR
        assertTrue(task in tasks)
        val question = point.quiz.first()
        val questions = hashSetOf(question)
        question.answered = !question.answered
        assertTrue(question in questions)
        val adventure = DummyAdventure.sampleAdventure(context).first()
        // A copy with the opposite started flag and no points must still be found, so neither
        // field takes part in equality.
        assertTrue(adventure.copy(started = !adventure.started, points = emptyList()) in hashSetOf(adventure))
    }

    @Test
    fun keepsEveryImageOfAnAdventureOnTheRoundTrip() {
        val adventure = DummyAdventure.sampleAdventure(context).first()
            .copy(images = listOf("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"))
        AdventureDBHelper.addAdventures(listOf(adventure))
        assertEquals(adventure.images, AdventureDBHelper.getAdventure(adventure.id).images)
    }
}
