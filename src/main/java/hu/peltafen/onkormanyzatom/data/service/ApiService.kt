/*
 * Declares the Retrofit client for an RPC-style backend. Every operation but one is a POST to the
 * same relative path, mobile-ws/v2.3, with the same fixed APPLATFORM and SGID headers. For each
 * call, only the MIGZ header value and the body change, so whatever selects the operation travels
 * in those two. Replies are decoded into RpcResponse wrappers typed per method. The one exception,
 * downloadFile, is a streaming GET to a URL the caller supplies, sent without any of those
 * headers.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations at runtime. Nothing is sent until a
 * returned Call is run with execute() or enqueue(), and each Call can run only once, so a retry
 * needs clone().
 */
interface ApiService {

    /**
     * This path-and-header block is repeated verbatim on each method, because Retrofit has no
     * interface-wide headers. A change to the endpoint version, APPLATFORM or SGID must therefore
     * be made on every method, including the multipart one, or the methods will send differing
     * values.
     */
    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getSelfGovernmentData(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<MunicipalityData>>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * Same request shape as getSelfGovernmentData. Only the declared result type differs, and that
     * is what tells the converter to decode the result as a list of Information.
     */
    fun getInformation(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<List<Information>>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * The body is typed Any, so the compiler checks nothing here. The configured converter
     * serialises whatever object is passed, and the caller alone decides its JSON shape.
     * deleteNotification takes its body the same way.
     */
    fun forgottenPassword(@Header("MIGZ") migz: String, @Body body: Any): Call<RpcResponse<Boolean>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun changePassword(@Header("MIGZ") migz: String, @Body body: Rpc<ChangePassParams>): Call<RpcResponse<Boolean>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * The result is declared nullable, so callers must check it before use.
     */
    fun setNotifications(@Header("MIGZ") migz: String, @Body body: Rpc<NotificationsParams>): Call<RpcResponse<NotificationResult?>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getNotifications(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<List<Notification>>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun deleteNotification(
        @Header("MIGZ") migz: String,
        @Body body: Any
    ): Call<RpcResponse<Boolean>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * From here on, most methods also mark the RpcResponse itself nullable. This matches
     * Retrofit's Response.body(), which returns null when the HTTP status is not successful or the
     * body is empty, so callers must check it before reading the result.
     */
    fun getQuestionnaires(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<*>
    ): Call<RpcResponse<List<Questionnaire>>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * GetByIdParams is shared by all five by-id lookups: questionnaire, event, article, problem
     * and city card. A change to that class reaches every one of them.
     */
    fun getQuestionnaireById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<Questionnaire?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getQuestions(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<QuestionsParams>
    ): Call<RpcResponse<List<Question>>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun submitQuestionAnswers(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<SendQuestionnaireParams>
    ): Call<RpcResponse<Boolean?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getEventById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<Event?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * Unlike the other setters, which reply with a Boolean, this reply is decoded as a list of
     * Event.
     */
    fun setEventStatus(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<EventStatusParams>
    ): Call<RpcResponse<List<Event>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * getAllEvents filters with EventsParams, while getMyEvents below takes an untyped body.
     */
    fun getAllEvents(@Header("MIGZ") migz: String, @Body body: Rpc<EventsParams>?): Call<RpcResponse<List<Event>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getMyEvents(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<List<Event>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getArticleCategories(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<List<Article.Category>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * Articles and publications page with Paging, while getGalleries uses DatePaging, so these
     * list calls cannot share one paging object.
     */
    fun getAllArticles(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Paging>?
    ): Call<RpcResponse<List<Article>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getArticleById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<Article?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getPoints(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetPointsParams>
    ): Call<RpcResponse<List<Point>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    @Multipart
    fun reportProblem(
        @Header("MIGZ") migz: String,
        @Part data: MultipartBody.Part,
        @Part image: MultipartBody.Part?): Call<RpcResponse<Boolean>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json", "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * This overload has the same name and path but sends a JSON body. Kotlin picks it by argument
     * types, so passing an Rpc<ProblemParams> selects it, and no image can be attached this way.
     */
    fun reportProblem(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<ProblemParams>
    ): Call<RpcResponse<Boolean>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getProblems(@Header("MIGZ") migz: String, @Body body: Rpc<CoordParams>?): Call<RpcResponse<Problems?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getProblemById(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<Problem?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun connectProblem(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<ConnectProblemParams>
    ): Call<RpcResponse<Boolean?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getProblemCategories(
        @Header("MIGZ") migz: String, @Body body: Rpc<*>?
    ): Call<RpcResponse<List<ProblemCategory>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getCityCard(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<GetByIdParams>
    ): Call<RpcResponse<CityCard?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * getCityCards lists cards with an untyped body, while getCityCard fetches one card through
     * GetByIdParams.
     */
    fun getCityCards(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<List<CityCard>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getGalleries(@Header("MIGZ") migz: String, @Body body: Rpc<DatePaging>?): Call<RpcResponse<List<Image>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getAllPublications(
        @Header("MIGZ") migz: String,
        @Body body: Rpc<Paging>?
    ): Call<RpcResponse<List<Publication>?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getWeather(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<Weather?>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun regPush(@Header("MIGZ") migz: String, @Body body: Rpc<RegPushParams>): Call<RpcResponse<Boolean>?>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json", "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun getAdventures(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<List<Adventure>?>?>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun stat(@Header("MIGZ") migz: String, @Body body: Rpc<StatsParams>): Call<RpcResponse<Boolean>?>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * The body wraps CompletedPointParams, which carries only the point id.
     */
    fun completePoint(@Header("MIGZ") migz: String, @Body body: Rpc<CompletedPointParams>): Call<RpcResponse<Boolean>?>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun deleteProfile(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<Boolean>?>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun voteModule(@Header("MIGZ") migz: String, @Body body: Rpc<VoteParams>): Call<RpcResponse<Boolean>>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun regEmailMessage(@Header("MIGZ") migz: String, @Body body: Rpc<*>?): Call<RpcResponse<Boolean>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun registration(@Header("MIGZ") migz: String, @Body body: Rpc<RegistrationParams>): Call<RpcResponse<RegisterResult?>>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    /**
     * login, facebookLogin and isEulaAccepted name their body rpcObject. The name has no effect on
     * the request, because Retrofit reads only the annotations.
     */
    fun login(@Header("MIGZ") migz: String, @Body rpcObject: Rpc<LoginParams>): Call<RpcResponse<LoginResult>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun facebookLogin(@Header("MIGZ") migz: String, @Body rpcObject: Rpc<FacebookLoginParams>): Call<RpcResponse<LoginResult>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun isEulaAccepted(@Header("MIGZ") migz: String, @Body rpcObject: Rpc<EulaStateParams>): Call<RpcResponse<Boolean>>


    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun updateProfile(@Header("MIGZ") migz: String, @Body body: Rpc<UpdateProfileParams>): Call<RpcResponse<Boolean>?>

    @POST("mobile-ws/v2.3")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "APPLATFORM: 2",
        "SGID: 30"
    )
    fun setAllowCallsState(@Header("MIGZ") migz: String, @Body body: Rpc<AllowCallsParams>): Call<RpcResponse<Boolean>?>

    @Streaming
    @GET
    fun downloadFile(
        @Url url: String
    ): Call<ResponseBody>
}
