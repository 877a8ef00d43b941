/*
 * Generates random adventures for testing: an adventure holds 5 to 19 points, a point up to 3
 * tasks and 1 to 3 questions, and a question four answers with one correct. Every draw comes from
 * the passed Random, so a seeded generator yields the same data as long as the order of calls
 * stays unchanged.
 */
@file:JvmName("DummyAdventureKt")

package hu.peltafen.onkormanyzatom.data.model.adventure

import kotlin.math.abs
import kotlin.random.Random

fun dummyAdventure(r: Random = Random): Adventure {
    val id = abs(r.nextLong())
    // nextInt(15) + 5 gives 5 to 19 points, and each point's list index becomes its sequence.
    val points = List(r.nextInt(15) + 5) { dummyPoint(r, id, it) }
    // Draws a value that is not used; keeps the generator sequence as before
    r.nextInt(3)
    return Adventure(
        id,
        "Kalandocska id: $id",
        System.currentTimeMillis(),
        "Lead szöveg",
        "Leaírás: , ${points.size} db állomás van itt.",
        DummyAdventure.getImg(),
        DummyAdventure.getImg(),
        imgList(r.nextInt(3)),
        r.nextBoolean(),
        points,
        ""
    )
}

private fun dummyPoints(adventure: Adventure): List<Point> =
    adventure.points.filterIsInstance<Point>()

private fun dummyPoint(r: Random = Random, adventureId: Long, sequence: Int): Point {
    // Half the time a point has no tasks (null); otherwise it gets 1 to 3.
    val tasks = if (r.nextBoolean()) List(r.nextInt(3) + 1) { dummyTask(r) } else null
    val questions = List(r.nextInt(3) + 1) { dummyQuestion(r) }
    val id = r.nextLong()
    // Each coordinate is the base value plus a uniform offset below the given bound, so every
    // point lands inside one fixed box.
    val latitude = 47.506973 + r.nextDouble(0.11309199999999464)
    val longitude = 18.259984 + r.nextDouble(0.12350500000000153)
    return Point(
        id,
        "Ez az ${sequence + 1}. pont. ${tasks?.size ?: 0} feladat van ezen a ponton",
        sequence,
        r.nextBoolean(),
        latitude,
        longitude,
        "Lead szöveg",
        DummyAdventure.getImg(),
        "Leírás",
        imgList(r.nextInt(3)),
        tasks,
        questions
    )
}

/**
 * The type defaults to one of the task types, 0 to 6, each with its own title and link; any other
 * value gets the generic title and an empty link.
 */
private fun dummyTask(r: Random = Random, @Task.TaskType type: Int = r.nextInt(7)): Task {
    val id = abs(r.nextLong())
    val title = when (type) {
        Task.TYPE_LINK -> "Nézd meg a weboldalt"
        Task.TYPE_ARTICLE -> "Olvasd el a cikket"
        Task.TYPE_VIDEO -> "nézd meg a vidinyót"
        Task.TYPE_YOUTUBE -> "menj a dzsatubra"
        Task.TYPE_AUDIO -> "hallgasd meg ezt"
        Task.TYPE_AR -> "Nézd meg az AR tartalmat"
        Task.TYPE_QR -> "Olvasd be a QR kódot"
        else -> "Csináld meg ezt!"
    }

    val link = when (type) {
        Task.TYPE_LINK -> "https://studio.example"
        Task.TYPE_ARTICLE -> "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
        Task.TYPE_VIDEO -> "https://media.giphy.com/media/SggILpMXO7Xt6/giphy.mp4"
        Task.TYPE_YOUTUBE -> "https://youtu.be/UbGUK_e_5QA"
        Task.TYPE_AUDIO -> "https://freesound.org/data/previews/554/554216_1648170-lq.mp3"
        Task.TYPE_AR -> "https://free3d.com/dl-files.php?p=5c40d22226be8b11538b4567&f=0"
        Task.TYPE_QR -> "kaland"
        else -> ""
    }

    return Task(
        id,
        title,
        type,
        link,
        r.nextBoolean()
    )
}

private fun dummyQuestion(r: Random = Random, answerCount: Int = 4): Question {
    val id = abs(r.nextLong())
    // One index is drawn and only that answer is correct; with 4 answers and correctIndex 2,
    // answers 0, 1 and 3 are wrong.
    val correctIndex = r.nextInt(answerCount)
    val answers = List(answerCount) { dummyAnswer(r, id, it == correctIndex) }
    return Question(id, "Melyik a helyes válasz?", answers)
}

private fun dummyAnswer(r: Random = Random, questionId: Long, isCorrect: Boolean = false): Answer =
    Answer(r.nextLong(), questionId, if (isCorrect) "Helyes válasz" else "Helytelen válasz", isCorrect)

/**
 * Returns null rather than an empty list for size 0, to fill the nullable image fields.
 */
private fun imgList(size: Int): List<String>? =
    if (size == 0) null
    else List(size) {
        DummyAdventure.getImg()
    }
