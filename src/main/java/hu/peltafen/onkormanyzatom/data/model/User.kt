package hu.peltafen.onkormanyzatom.data.model

/**
 * The signed-in user as the server describes them and the user table keeps them.
 */
data class User(
    val id: Long,
    val email: String,
    val name: String,
    val birthDate: String?,
    val gender: String?,
    val phoneNumber: String?
)
