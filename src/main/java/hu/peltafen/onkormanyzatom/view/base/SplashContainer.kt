package hu.peltafen.onkormanyzatom.view.base

/**
 * A host that shows the splash over its first screen: the splash asks for the screen beneath it,
 * then for its own removal.
 */
interface SplashContainer {
    fun addUnderlyingFragment()
    fun removeSplashContainer()
}
