package hu.peltafen.onkormanyzatom.data.radio

/**
 * The activity that keeps the radio playing while its screens come and go.
 */
interface RadioOwner {
    fun getRadioHandler(): RadioHandler
}
