/*
 * Immutable value holder in which only name must be non-null.
 */
package hu.peltafen.onkormanyzatom.data.service

data class UpdateProfileParams(
    val name: String,
    val birthDate: String?,
    val gender: String?,
    val phoneNumber: String?
)
