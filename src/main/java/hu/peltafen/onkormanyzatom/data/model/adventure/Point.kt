package hu.peltafen.onkormanyzatom.data.model.adventure

class Point(
    id: Long,
    name: String,
    sequence: Int,
    completed: Boolean = false,
    latitude: Double,
    longitude: Double,
    val lead: String?,
    val headlineImage: String?,
    val description: String?,
    val images: List<String>?,
    val tasks: List<Task>?,
    val quiz: List<Question>
) : ListPoint(id, name, sequence, completed, latitude, longitude) {

    /**
     * Points with the same id are equal even when their other fields differ, as ListPoint has it.
     */
    override fun equals(other: Any?): Boolean {
        return other is ListPoint && this.id == other.id
    }

}
