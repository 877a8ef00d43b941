package hu.peltafen.onkormanyzatom.data.model

data class ProblemCategory(val id: Long, val name: String)
