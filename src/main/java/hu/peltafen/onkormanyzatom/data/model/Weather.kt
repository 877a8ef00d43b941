/*
 * Current weather as whole numbers, with an optional description and an optional icon string.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Weather(
    val temperature: Int,
    val feelsLike: Int,
    val humidity: Int,
    val windSpeed: Int,
    val displayDesciption: String?,
    val icon: String?
)
