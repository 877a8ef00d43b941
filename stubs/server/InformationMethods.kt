// Stand-in for the municipality's web service: the information page's groups with their items.
package hu.peltafen.onkormanyzatom.server

internal fun StandInServer.informationMethods() {
    method("getInformation") { call -> call.list("information") }
}
