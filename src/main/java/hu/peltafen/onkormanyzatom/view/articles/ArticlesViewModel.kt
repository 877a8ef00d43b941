package hu.peltafen.onkormanyzatom.view.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.ArticlesPaging
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.executeForResult
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/**
 * The news, newest first, loaded a page at a time and narrowed to the chosen category; shared by
 * the list and the category filter.
 */
class ArticlesViewModel : ViewModel() {

    var category: Article.Category = Article.Category.ALL
        private set

    private var hasMoreItems = true

    @Volatile
    private var loading = false

    /**
     * The page being loaded; a reset cancels it, so an old page never lands in a new list.
     */
    private var job: Job? = null

    private val mutableArticles by lazy { MutableLiveData<ResultInfo<List<Article>>>().also { fetchArticles(true) } }
    val articles: LiveData<ResultInfo<List<Article>>>
        get() = mutableArticles

    fun selectCategory(category: Article.Category) {
        this.category = category
        reset()
    }

    fun reset() {
        job?.cancel()
        loading = false
        hasMoreItems = true
        fetchArticles(true)
    }

    /**
     * Loads the page after the articles already loaded, unless one is on its way or the last page
     * came already.
     */
    fun fetchArticles(reset: Boolean = false) {
        if (loading || !hasMoreItems) return
        val loaded = if (reset) emptyList() else mutableArticles.value?.result.orEmpty()
        val paging = ArticlesPaging(loaded.size, category.takeUnless { it.isAll }?.id)
        paging.migz()?.let { migz ->
            loading = true
            job = onIO {
                val page = runCatching {
                    Executor.apiService.getAllArticles(migz.migzHash, paging.toRpc("getAllArticles", migz.timeStamp)).executeForResult().orEmpty()
                }
                ensureActive()
                page.onSuccess {
                    // A page shorter than the limit is the last one.
                    hasMoreItems = it.size >= paging.limit
                    mutableArticles.postValue(ResultInfo.success(loaded + it))
                }.onFailure { mutableArticles.postValue(mutableArticles.value + it) }
                loading = false
            }
        }
    }

    fun article(id: Long): LiveData<Result<Article>> = MutableLiveData<Result<Article>>().also { result ->
        val params = GetByIdParams(id)
        params.migz()?.let { migz ->
            onIO {
                result.postValue(runCatching {
                    requireNotNull(Executor.apiService.getArticleById(migz.migzHash, params.toRpc("getArticleById", migz.timeStamp)).executeForResult())
                })
            }
        }
    }

    fun categories(): LiveData<Result<List<Article.Category>>> = MutableLiveData<Result<List<Article.Category>>>().also { result ->
        emptyMigz?.let { migz ->
            onIO {
                result.postValue(runCatching {
                    Executor.apiService.getArticleCategories(migz.migzHash, EmptyRpc("getArticleCategories", migz.timeStamp)).executeForResult().orEmpty()
                })
            }
        }
    }
}
