/*
 * An error with a numeric code and an optional message.
 */
package hu.peltafen.onkormanyzatom.data.service

data class Error(val code: Int, val message: String?)
