/*
 * A parameter object with an e-mail address and a password.
 */
package hu.peltafen.onkormanyzatom.data.service

data class LoginParams(val email: String, val password: String)
