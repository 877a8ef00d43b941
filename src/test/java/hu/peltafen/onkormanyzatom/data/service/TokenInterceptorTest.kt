/*
 * Checks which requests TokenInterceptor gives the AUTH-TOKEN header. While no user is saved, none
 * get it. Once a user is saved, only requests to the app's base URL and to a host such as
 * KOMAROM.example get it, not YouTube's API or other hosts.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.User
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    /**
     * A second interceptor, added after TokenInterceptor, records the request as it leaves and
     * answers with an empty 200, so nothing goes over the network.
     */
    private fun tokenSentTo(url: String): String? {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent!!.header("AUTH-TOKEN")
    }

    @Test
    fun sendsTheTokenOnlyToTheAppsServerAndTheMunicipalityHostsAndOnlyWhenThereIsOne() {
        assertNull(tokenSentTo(Executor.baseUrl + "mobile-ws/v2.3"))
        UserDBHelper.saveUser("t0k3n", User(1, "anna@example.hu", "Anna", null, null, null))
        assertEquals("t0k3n", tokenSentTo(Executor.baseUrl + "mobile-ws/v2.3"))
        assertEquals("t0k3n", tokenSentTo("https://KOMAROM.example/x"))
        assertNull(tokenSentTo("https://www.googleapis.com/youtube"))
        // A name in the path or query does not count; the host alone decides.
        assertNull(tokenSentTo("https://cdn.example.org/pilisvorosvar/kep.jpg?v=onkormanyzatom"))
    }
}
