/*
 * Function object that returns the given image string unchanged as a CharSequence.
 */
package hu.peltafen.onkormanyzatom.data.database

internal object AddAdventuresTransform : (String) -> CharSequence {
    override fun invoke(image: String) = image
}
