/*
 * Records which RPC call went out last, as Crashlytics custom keys, so crash reports show the most
 * recent backend call. Only requests whose URL contains "mobile-ws" (any case) are inspected. For
 * those, the body is parsed as JSON into Rpc, and the endpoint, call id and method are stored. The
 * request itself is always forwarded unchanged by chain.proceed.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.util.key
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class CrashlyticsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.toString().contains("mobile-ws", true)) {
            return chain.proceed(request)
        }

        // A request without a body sets no keys, so the values from the previous call stay in
        // place.
        request.body?.let { requestBody ->
            runCatching {
                Buffer().use {
                    // The body is copied into a local Buffer so it can be read as text.
                    requestBody.writeTo(it)
                    val contentType = requestBody.contentType()
                    val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                    if (it.isProbablyUtf8()) {
                        val body = it.readString(charset)
                        Gson().fromJson(
                            body,
                            Rpc::class.java
                        )
                    } else {
                        // A body that is not UTF-8 goes to onFailure, like a JSON parse error.
                        throw IllegalStateException("not UTF-8 body")
                    }
                }
            }.onSuccess { rpc ->
                FirebaseCrashlytics.getInstance().setCustomKeys {
                    key("last_called_endpoint" to request.url.toString())
                    key("last_called_call_id" to rpc.id)
                    key("last_called_method" to rpc.method)
                }
            }.onFailure {
                // When the body cannot be read, the endpoint is still recorded, with -1 and ""
                // standing in for the id and method.
                FirebaseCrashlytics.getInstance().setCustomKeys {
                    key("last_called_endpoint" to request.url.toString())
                    key("last_called_call_id" to -1L)
                    key("last_called_method" to "")
                }
            }
        }
        return chain.proceed(request)
    }
}
