/*
 * Immutable value holder; birthDate and phoneNumber are its only nullable fields.
 */
package hu.peltafen.onkormanyzatom.data.service

data class RegistrationParams(
    val name: String,
    val email: String,
    val password: String,
    val birthDate: String?,
    val phoneNumber: String?
)
