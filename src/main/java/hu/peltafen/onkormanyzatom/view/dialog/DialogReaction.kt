package hu.peltafen.onkormanyzatom.view.dialog

/**
 * How a dialog was left: by its positive or negative button, or dismissed without either.
 */
enum class DialogReaction { POSITIVE, NEGATIVE, CANCELLED }
