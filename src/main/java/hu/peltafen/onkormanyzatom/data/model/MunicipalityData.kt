package hu.peltafen.onkormanyzatom.data.model

/**
 * The municipality's settings from getSelfGovernmentData.
 */
data class MunicipalityData(
    val name: String?,
    val modules: Modules,
    val latitude: Double,
    val longitude: Double,
    val zoomLevel: Float,
    val municipalityTvUrl: String?
)
