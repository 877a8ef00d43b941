/*
 * Plain JUnit tests of RpcException: error codes mapped to string resources, code and message read
 * from an Error, a Response or a missing RpcResponse, and the text cut out of a -32012 message.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class RpcExceptionTest {
    @Test
    fun mapsErrorCodesToMessages() {
        assertEquals(R.string.login_error_invalid_creds, RpcException(Error(-32001, "x")).resolveMessage())
        assertEquals(R.string.error_code_32023, RpcException(Error(-32023, "x")).resolveMessage())
        // -32000 shares the message of -32019, and an unmapped code such as -32011 falls back to
        // the unknown-error text.
        assertEquals(R.string.error_code_32019, RpcException(Error(-32000, "x")).resolveMessage())
        assertEquals(R.string.error_unknown, RpcException(Error(-32011, "x")).resolveMessage())
    }

    @Test
    fun readsTheErrorFromWhateverCarriesIt() {
        val fromResponse = RpcException(Response.success(RpcResponse<Any>(1, null, Error(-32004, "nincs"))) as Response<RpcResponse<*>>)
        assertEquals(-32004, fromResponse.code)
        assertEquals("nincs", fromResponse.message)
        // An error reply whose body has no RpcResponse yields code -1 and an empty message.
        val withoutBody = RpcException(Response.error<RpcResponse<*>>(500, "".toResponseBody()))
        assertEquals(-1, withoutBody.code)
        assertEquals("", withoutBody.message)
        assertEquals(R.string.error_unknown, RpcException(null as RpcResponse<*>?).resolveMessage())
    }

    @Test
    fun takesTheShownTextOfA32012Message() {
        // The middle of three colon-separated parts is the shown text; with only two parts the
        // result is empty.
        assertEquals("látható", RpcException(Error(-32012, "a:látható:c")).resolve32012())
        assertEquals("", RpcException(Error(-32012, "a:b")).resolve32012())
    }
}
