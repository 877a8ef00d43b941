/*
 * Identity mapping: the image string passes through unchanged as the CharSequence result.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object AddPointsTransform : (String) -> CharSequence {
    override fun invoke(image: String) = image
}
