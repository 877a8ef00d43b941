package hu.peltafen.onkormanyzatom.data.service

/**
 * A social sign-in (OauthRegistration): the server checks the provider's token and signs in, or
 * registers, the e-mail's user.
 */
data class FacebookLoginParams(val provider: String, val email: String, val token: String)
