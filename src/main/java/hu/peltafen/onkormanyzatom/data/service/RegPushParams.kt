/*
 * The push token that registerToken passes to execute for regPush.
 */
package hu.peltafen.onkormanyzatom.data.service

data class RegPushParams(val token: String)
