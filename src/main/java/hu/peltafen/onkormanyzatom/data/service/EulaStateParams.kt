package hu.peltafen.onkormanyzatom.data.service

data class EulaStateParams(val email: String)
