package hu.peltafen.onkormanyzatom.data.model.adventure

data class Adventure(
    val id: Long,
    val name: String,
    val modified: Long,
    val lead: String?,
    val description: String?,
    val thumbnail: String?,
    val headlineImage: String?,
    val images: List<String>?,
    val started: Boolean = false,
    val points: List<ListPoint>,
    val gpx: String
) {
    /**
     * Two adventures are equal, with the same hash, when their ids match. Every other field,
     * including points and started, is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Adventure) {
            return id == other.id
        }
        return false
    }

    override fun hashCode(): Int = id.hashCode()
}
