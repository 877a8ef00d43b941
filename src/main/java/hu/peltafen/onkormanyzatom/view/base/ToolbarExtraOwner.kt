package hu.peltafen.onkormanyzatom.view.base

/**
 * A host whose toolbar shows the icon of a ToolbarExtraProvider; told when the icon changes.
 */
interface ToolbarExtraOwner {
    fun onToolbarExtraChanged(provider: ToolbarExtraProvider)
}
