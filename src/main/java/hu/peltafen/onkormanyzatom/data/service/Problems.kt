package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Problem

/**
 * getProblems: the user's reports (sent or joined) and, when coordinates were sent, the others'
 * reports near them.
 */
data class Problems(
    val own: List<Problem>?,
    val near: List<Problem>?
)
