package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val host = original.url.host
        // The token is attached only for the app's own server or a host whose name contains one of
        // these names (any case); other hosts never receive it.
        if (host != Executor.baseUrl.toHttpUrl().host &&
            !host.contains("pilisvorosvar", true) &&
            !host.contains("onkormanyzatom", true) &&
            !host.contains("onkormdev", true) &&
            !host.contains("atmeneti", true) &&
            !host.contains("komarom", true) &&
            !host.contains("tatabanya", true)
        ) {
            return chain.proceed(original)
        }

        val token = UserDBHelper.token
        // With no stored token, the request goes out without an AUTH-TOKEN header.
        if (token.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        } else {
            // addHeader appends, so any AUTH-TOKEN header already on the request is kept alongside
            // this one.
            val builder = chain.request().newBuilder().addHeader(
                "AUTH-TOKEN", token
            )
            val request = builder.build()
            return chain.proceed(request)
        }
    }
}
