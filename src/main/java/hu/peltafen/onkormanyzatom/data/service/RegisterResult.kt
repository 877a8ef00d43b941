package hu.peltafen.onkormanyzatom.data.service

/**
 * The account a registration made; its user signs in with it.
 */
data class RegisterResult(val id: Long, val email: String)
