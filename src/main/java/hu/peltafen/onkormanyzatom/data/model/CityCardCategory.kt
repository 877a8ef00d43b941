package hu.peltafen.onkormanyzatom.data.model

data class CityCardCategory(
    val id: Long,
    val name: String?,
    val image: String?,
    val imagePin: String?
) {
    companion object {
        val TYPE_ALL = CityCardCategory(-1, null, null, null)
        val TYPE_FAVORITE = CityCardCategory(-2, null, null, null)
    }
}
