/*
 * A parameter object holding a single phone number.
 */
package hu.peltafen.onkormanyzatom.data.service

data class AllowCallsParams(val phoneNumber: String)
