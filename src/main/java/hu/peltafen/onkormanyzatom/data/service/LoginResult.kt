/*
 * A token and a user, the pair UserDBHelper.saveUser stores.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.User

data class LoginResult(val token: String, val user: User)
