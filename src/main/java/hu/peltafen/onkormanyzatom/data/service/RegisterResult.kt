package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.User

data class RegisterResult(val token: String, val user: User)
