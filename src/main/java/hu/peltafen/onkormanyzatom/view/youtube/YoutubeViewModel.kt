/*
 * Fetches the channel's videos on an IO thread and posts the outcome to videos: the list on
 * success, or the last posted value combined with the error on failure.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideos
import hu.peltafen.onkormanyzatom.data.service.YoutubeService
import hu.peltafen.onkormanyzatom.util.onIO
import retrofit2.HttpException

/**
 * The videos of the municipality's YouTube channel, newest first.
 */
class YoutubeViewModel : ViewModel() {

    private val mutableVideos = MutableLiveData<ResultInfo<List<YoutubeVideos.Item>>>()
    val videos: LiveData<ResultInfo<List<YoutubeVideos.Item>>>
        get() = mutableVideos

    fun fetchVideos(channelId: String, key: String) {
        onIO {
            runCatching {
                YoutubeService.instance.getVideos(channelId, key).execute().run {
                    // A non-success status throws HttpException, which runCatching turns into the
                    // failure branch; a successful reply without a body or items gives an empty
                    // list.
                    if (isSuccessful) body()?.items.orEmpty() else throw HttpException(this)
                }
            }.fold({ ResultInfo(it) }, { mutableVideos.value + it }).let(mutableVideos::postValue)
        }
    }
}
