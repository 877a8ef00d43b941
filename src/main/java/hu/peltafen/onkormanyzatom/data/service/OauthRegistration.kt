package hu.peltafen.onkormanyzatom.data.service

/**
 * What a social sign-in hands to the server's log-in or registration: the provider, the e-mail and
 * the provider's token.
 */
data class OauthRegistration(val provider: String, val email: String, val token: String) {
    companion object {
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"

        fun facebook(email: String, token: String) = OauthRegistration(FACEBOOK, email, token)
    }
}
