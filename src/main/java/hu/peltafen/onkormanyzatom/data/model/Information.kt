package hu.peltafen.onkormanyzatom.data.model

/**
 * A group of the information page with its items.
 */
data class Information(
    val id: Long,
    val title: String,
    val items: List<InformationData>
)
