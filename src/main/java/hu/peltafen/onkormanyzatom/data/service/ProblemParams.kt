/*
 * A parameter object for a problem report: coordinates, address parts, category, description and
 * an image string.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ProblemParams(
    val latitude: Double,
    val longitude: Double,
    val adminDistrict: String,
    val locality: String,
    val thoroughfare: String,
    val subThoroughfare: String,
    val categoryId: Long,
    val categoryName: String,
    val description: String,
    val image: String
)
