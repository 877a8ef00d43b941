/*
 * Runtime exception for RPC failures, built from an Error, an RpcResponse or a Retrofit Response.
 * It keeps a numeric code, which is -1 when no error is present, and a non-null message.
 * resolveCode maps known negative codes to string resource ids.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.R
import retrofit2.Response

class RpcException : RuntimeException {
    val code: Int

    /**
     * A null error gives the message "" and code -1, which resolveCode turns into error_unknown.
     */
    constructor(error: Error?) : super(error?.message ?: "") {
        this.code = error?.code ?: -1
    }

    constructor(response: RpcResponse<*>?) : this(response?.error)

    /**
     * Takes the parsed body; a null body ends in code -1.
     */
    constructor(response: Response<RpcResponse<*>>) : this(response.body())

    override val message: String
        get() = super.message ?: ""

    fun resolveMessage() = resolveCode(
        Error(
            code, message
        )
    )

    /**
     * Splits the message on ':' and returns the second part only when there are at least three
     * parts: "a:b:c" gives "b", and "a:b" gives "".
     */
    fun resolve32012() = message.split(":").run {
        if (size > 2) {
            get(1)
        } else {
            ""
        }
    }

    companion object {
        /**
         * -32000 reuses the -32019 text, and -32001 maps to the invalid-credentials message.
         */
        fun resolveCode(error: Error): Int {
            return when (error.code) {
                -32023 -> R.string.error_code_32023
                -32022 -> R.string.error_code_32022
                -32021 -> R.string.error_code_32021
                -32020 -> R.string.error_code_32020
                -32019 -> R.string.error_code_32019
                -32018 -> R.string.error_code_32018
                -32015 -> R.string.error_code_32015
                -32014 -> R.string.error_code_32014
                -32013 -> R.string.error_code_32013
                -32010 -> R.string.error_code_32010
                -32009 -> R.string.error_code_32009
                -32008 -> R.string.error_code_32008
                -32007 -> R.string.error_code_32007
                -32006 -> R.string.error_code_32006
                -32004 -> R.string.error_code_32004
                -32002 -> R.string.error_code_32002
                -32001 -> R.string.login_error_invalid_creds
                -32000 -> R.string.error_code_32019
                else -> R.string.error_unknown
            }
        }
    }
}
