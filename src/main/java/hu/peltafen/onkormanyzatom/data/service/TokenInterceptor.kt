package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url.host
        // The token is attached only for the app's own server or a host whose name contains one of
        // these names (any case); other hosts never receive it.
        if (url != Executor.baseUrl.toHttpUrl().host &&
            !url.contains("pilisvorosvar", true) &&
            !url.contains("onkormanyzatom", true) &&
            !url.contains("onkormdev", true) &&
            !url.contains("atmeneti", true) &&
            !url.contains("komarom", true) &&
            !url.contains("tatabanya", true)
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
