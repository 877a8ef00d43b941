/*
 * A parameter object with the current password and the new one.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ChangePassParams(val oldPassword: String, val newPassword: String)
