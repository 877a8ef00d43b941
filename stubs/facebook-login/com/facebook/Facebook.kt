// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): the signed-in account is the setting onkormanyzatom.facebook_account ("email|token").
package com.facebook

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** The e-mail and the token of the configured account; null when none is set. */
internal fun facebookAccount() = System.getProperty("onkormanyzatom.facebook_account")?.split('|', limit = 2)

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class CallbackManager private constructor() {
    private val callbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()

    internal fun register(requestCode: Int, callback: (Int, Intent?) -> Unit) {
        callbacks[requestCode] = callback
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbacks[requestCode]?.invoke(resultCode, data) != null

    object Factory {
        @JvmStatic
        fun create() = CallbackManager()
    }
}

class AccessToken internal constructor(val token: String)

class GraphResponse internal constructor(val jsonObject: JSONObject)

class GraphRequest private constructor(private val callback: GraphJSONObjectCallback?) {
    var parameters = Bundle()

    /** Answers on the main thread with the asked fields the account has. */
    fun executeAsync() {
        val fields = parameters.getString("fields").orEmpty().split(',').map { it.trim() }
        val email = facebookAccount()?.get(0).orEmpty()
        val json = JSONObject().apply { if ("email" in fields && email.isNotEmpty()) put("email", email) }
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(json, GraphResponse(json)) }
    }

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse)
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(callback)
    }
}
