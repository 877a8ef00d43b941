/*
 * Declares one Retrofit search call and one shared client that parses with Gson; callers execute
 * or enqueue the returned Call.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideos
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google's YouTube Data API at BuildConfig.google_apis_base_url, unless the BASE_URL_PROPERTY
 * system property names another address.
 */
interface YoutubeService {

    /**
     * The fixed query parts are joined with channelId and key, asking for up to 50 of that
     * channel's videos, newest first.
     */
    @GET("youtube/v3/search?part=snippet&type=video&order=date&maxResults=50")
    fun getVideos(@Query("channelId") channelId: String, @Query("key") key: String): Call<YoutubeVideos>

    companion object {
        const val BASE_URL_PROPERTY = "onkormanyzatom.google_apis_base_url"

        // The property is read once, on first access, so setting it later has no effect; Retrofit
        // also needs the chosen URL to end in a slash.
        val instance: YoutubeService by lazy {
            Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.google_apis_base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(YoutubeService::class.java)
        }
    }
}
