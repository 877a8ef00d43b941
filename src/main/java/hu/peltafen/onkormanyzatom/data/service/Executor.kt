/*
 * Holds the shared Gson instance and builds the OkHttp client and the Retrofit ApiService. setup
 * must run before client or apiService is read, or the lateinit properties throw. Each request
 * passes through TokenInterceptor first and CrashlyticsInterceptor second, in the order they are
 * added.
 */
package hu.peltafen.onkormanyzatom.data.service

import android.content.Context
import com.google.gson.GsonBuilder
import hu.peltafen.onkormanyzatom.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Executor {

    /**
     * The server's address: BuildConfig.base_url unless the BASE_URL_PROPERTY system property
     * names another one.
     */
    const val BASE_URL_PROPERTY = "onkormanyzatom.base_url"

    /**
     * Read again on each access, but setup reads it only once, so a later property change does not
     * move apiService.
     */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.base_url

    const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * Shared by Retrofit's converter and the JSON stored in the database and in the preferences.
     */
    val gson = GsonBuilder().setDateFormat(DATE_FORMAT).create()

    lateinit var client: OkHttpClient
        private set

    lateinit var apiService: ApiService
        private set

    fun setup(context: Context) {
        client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .addInterceptor(CrashlyticsInterceptor())
            .build()
        apiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }
}
