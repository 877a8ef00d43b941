package hu.peltafen.onkormanyzatom.data.service

data class FacebookLoginParams(val email: String, val token: String)
