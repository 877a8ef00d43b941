package hu.peltafen.onkormanyzatom.data.model

/**
 * The modules the municipality's server turns on.
 */
data class Modules(
    val articles: Boolean = false,
    val publications: Boolean = false,
    val questionnaires: Boolean = false,
    val events: Boolean = false,
    val problems: Boolean = false,
    val cityCards: Boolean = false,
    val youtubeChannel: Boolean = false,
    val municipalityTv: Boolean = false,
    val infoPage: Boolean = false,
    val notifications: Boolean = false
)
