/*
 * Holds the add-problem screen's state (category list, marked map coordinates, chosen category,
 * description text) and turns it into server calls. reportProblem encodes the image, retrying at
 * lower quality, while it reverse-geocodes the coordinates in parallel, then sends both in one
 * RPC. reportProblemNew geocodes first and uploads the image file as a multipart part.
 * addPhoneNumber updates the profile, then sets the allow-calls state. Results reach the listener
 * through onUI, and both report methods read coordinates, category and description with !!, so
 * those must be set first.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Geocoder
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.service.AllowCallsParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ProblemParams
import hu.peltafen.onkormanyzatom.data.service.ProblemParams2
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.EncodingException
import hu.peltafen.onkormanyzatom.util.decodeImage as decodeFileImage
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Built through Factory below, which looks up this exact (List, LatLng) constructor by reflection.
 */
class AddProblemViewModel(categories: List<ProblemCategory>, startCoords: LatLng): ViewModel() {

    /**
     * Seeded once from the constructor and never changed by this class.
     */
    private val categoriesData = MutableLiveData<List<ProblemCategory>>(categories)
    
    /**
     * Starts at startCoords, so markedCoordinates.value is non-null before any map interaction.
     */
    private val markedCoordinatesData = MutableLiveData(startCoords)
    /**
     * The LiveData is created on first access by either setSelectedCategory or selectedCategory;
     * it has no value until a category is posted, so reporting before that fails at
     * selectedCategory.value!!.
     */
    private val selectedCategoryDelegate = lazy { MutableLiveData<ProblemCategory>() }
    
    /**
     * Read at report time via description(); a null value throws at the !! instead of reaching the
     * listener.
     */
    val description = ObservableField<String>()
    
    val categories: LiveData<List<ProblemCategory>>
        get() = categoriesData
    
    fun setCurrentCoordinates(latLng: LatLng) {
        // postValue applies the value later on the main thread, so markedCoordinates.value read
        // straight after this call may still hold the previous point.
        markedCoordinatesData.postValue(latLng)
    }
    
    val markedCoordinates: LiveData<LatLng>
        get() = markedCoordinatesData
    
    fun setSelectedCategory(category: ProblemCategory) {
        selectedCategoryDelegate.value.postValue(category)
    }
    
    /**
     * Delegates to the same lazy MutableLiveData that setSelectedCategory writes to.
     */
    val selectedCategory: LiveData<ProblemCategory> by selectedCategoryDelegate
    
    // On failure retries with quality lowered by 20, down to a minimum of 30
    private fun decodeImage(image: File, quality: Int): String? {
        // Starting at 90 the attempts go 90, 70, 50, 30; if 30 also fails the result is null,
        // which reportProblem reports as EncodingException.
        val result = runCatching { decodeFileImage(image, quality) }
        if (result.isSuccess) {
            return result.getOrNull()
        }
        if (quality == 30) {
            return null
        }
        // max keeps the floor at 30, so a start of 40 tries 40 then 30, and a start below 30 still
        // gets one more try at 30.
        return decodeImage(image, max(quality - 20, 30))
    }
    
    fun reportProblem(image: File, geocoder: Geocoder, listener: (Result<Boolean>) -> Unit) {
        onDefault {
            // Image encoding runs on the IO dispatcher while the geocoder lookup runs alongside it
            // in the onDefault scope.
            val encodedImageDeferred = async(Dispatchers.IO) {
                decodeImage(image, 90)
            }
            val geocoderDeferredTry = async {
                // runCatching turns a geocoder exception into a failure value, so it reaches the
                // listener instead of ending the coroutine.
                runCatching {
                    geocoder.getFromLocation(markedCoordinates.value!!.latitude, markedCoordinates.value!!.longitude, 1)
                }
            }
            
            // The image is awaited first; if it cannot be encoded, the geocoder result is never
            // awaited and only the encoding failure is reported.
            val encodedImage = encodedImageDeferred.await()
            if (encodedImage == null) {
                onUI { listener(Result.failure(EncodingException())) }
            } else {
                val geocoderDeferredResult = geocoderDeferredTry.await()
                if (geocoderDeferredResult.isFailure) {
                    val error = geocoderDeferredResult.exceptionOrNull()!!
                    onUI { listener(Result.failure(error)) }
                } else {
                    // An empty address list gives a null address, so every address field below
                    // falls back to an empty string and the report is still sent.
                    val address = geocoderDeferredResult.getOrThrow().firstOrNull()
                    val latitude = markedCoordinates.value!!.latitude
                    val longitude = markedCoordinates.value!!.longitude
                    val adminDistrict = address?.getAddressLine(0) ?: ""
                    val locality = address?.locality ?: ""
                    val thoroughfare = address?.thoroughfare ?: ""
                    val subThoroughfare = address?.subThoroughfare ?: ""
                    val categoryId = selectedCategory.value!!.id
                    val categoryName = selectedCategory.value!!.name
                    val problemDescription = description()!!
                    val reportProblemParams =
                        ProblemParams(latitude, longitude, adminDistrict, locality, thoroughfare, subThoroughfare, categoryId, categoryName, problemDescription, encodedImage)
                    // If migz() yields null, the coroutine ends here and the listener is never
                    // called.
                    val migz = reportProblemParams.migz() ?: return@onDefault
                    // execute() blocks this background coroutine until the HTTP response arrives;
                    // network errors are captured as a failure.
                    val call = kotlin.runCatching {
                        Executor.apiService.reportProblem(
                            migz.migzHash,
                            reportProblemParams.toRpc("sendProblem", migz.timeStamp)
                        ).execute()
                    }
                    call.exceptionOrNull()?.let { error ->
                        onUI { listener(Result.failure(error)) }
                        return@onDefault
                    }
                    val response = call.getOrThrow()
                    // A non-2xx status is reported with the status code and the error body text.
                    if (!response.isSuccessful) {
                        onUI {
                            listener(Result.failure(IOException("HTTP Error. Code ${response.code()}, Message: ${response.errorBody()?.string()}")))
                        }
                        return@onDefault
                    }
                    // A null body or a false result falls through to the RPC error handling below.
                    if (response.body()?.result == true) {
                        onUI { listener(Result.success(true)) }
                        return@onDefault
                    }
                    // A successful HTTP response with a null body throws here.
                    val body = response.body()!!
                    if (body.isMockLoginResponse()) {
                        onUI {
                            listener(Result.success(true))
                        }
                        return@onDefault
                    }
                    onUI {
                        val rsp = response.body()!!
                        // The server's error field is wrapped in RpcException for the listener.
                        listener(Result.failure(RpcException(rsp.error)))
                    }
                }
            }
        }
    }
    
    fun reportProblemNew(image: File, geocoder: Geocoder, listener: (Result<Boolean>) -> Unit) {
        onDefault {
            // Geocoding runs on its own here; the image is not re-encoded but uploaded as a file.
            val geocoderTry = runCatching {
                val coordinates = markedCoordinates.value!!
                geocoder.getFromLocation(coordinates.latitude, coordinates.longitude, 1)
            }
            
            // Both a geocoder exception and an empty address list make the params null, which
            // leads to the error at the end of the method.
            if (geocoderTry.isSuccess && geocoderTry.getOrNull()?.firstOrNull() != null) {
                geocoderTry.getOrNull()!!.firstOrNull()!!.let { address ->
                    ProblemParams2(markedCoordinates.value!!.latitude, markedCoordinates.value!!.longitude, address.getAddressLine(0) ?: "", address.locality ?: "", address.thoroughfare ?: "", address.subThoroughfare ?: "", selectedCategory.value!!.id, selectedCategory.value!!.name, description()!!)
                }
            } else {
                null
            }?.let { params ->
                val migz = params.migz()!!
                // The RPC envelope for sendProblem2 is serialized with Gson and sent as the text
                // form field "data".
                val jsonParams = Gson().toJson(params.toRpc("sendProblem2", migz.timeStamp))
                val dataPartRequestBody = MultipartBody.Part.createFormData("data", jsonParams)
                // The raw file goes in the "image" field under its own file name, typed
                // application/octet-stream.
                val imagePartRequestBody = MultipartBody.Part.createFormData("image", image.name, image.asRequestBody("application/octet-stream".toMediaType()))
                val call = kotlin.runCatching {
                    Executor.apiService.reportProblem(migz.migzHash, dataPartRequestBody, imagePartRequestBody).execute()
                }
                // A thrown call is passed to the listener; otherwise the response is checked the
                // same way as in reportProblem.
                call.exceptionOrNull()?.let { error ->
                    onUI { listener(Result.failure(error)) }
                } ?: call.getOrThrow().let { response ->
                    if (response.isSuccessful) {
                        if (response.body()?.result == true) {
                            onUI { listener(Result.success(true)) }
                        } else {
                            val body = response.body()!!
                            if (body.isMockLoginResponse()) {
                                onUI {
                                    listener(Result.success(true))
                                }
                            } else {
                                onUI {
                                    val rsp = response.body()!!
                                    listener(Result.failure(RpcException(rsp.error)))
                                }
                            }
                        }
                    } else {
                        onUI {
                            listener(Result.failure(IOException("HTTP Error. Code ${response.code()}, Message: ${response.errorBody()?.string()}")))
                        }
                    }
                }
            } ?: onUI { listener(Result.failure(geocoderTry.exceptionOrNull() ?: IOException("Error geocoding ${markedCoordinates.value!!}"))) }
        }
    }
    
    private fun RpcResponse<*>.isMockLoginResponse(): Boolean {
        return false
    }
    
    /**
     * The listener is optional; every result below is delivered with listener?.invoke, so a null
     * listener just drops it.
     */
    fun addPhoneNumber(phoneNumber: String, listener: ((Result<Boolean>) -> Unit)? = null) {
        // The user record is read on the calling thread before any coroutine starts, and its name
        // and birth date are resent unchanged.
        val userData = UserDBHelper.getUserData()
        val updateProfileParams = UpdateProfileParams(userData.name, userData.birthDate, "UNDEFINED", phoneNumber)
        // With a null migz result nothing is sent and the listener is never called.
        updateProfileParams.migz()?.let { migz ->
            onDefault {
                val call = kotlin.runCatching {
                    Executor.apiService.updateProfile(migz.migzHash, updateProfileParams.toRpc("setUserMetaData", migz.timeStamp)).execute()
                }
                if (call.isSuccess) {
                    val response = call.getOrThrow()
                    if (response.isSuccessful) {
                        if (response.body()?.result == true) {
                            // The allow-calls request goes out only after the profile update
                            // returned result true, and reuses the same migz hash and timestamp.
                            val callNew = runCatching {
                                Executor.apiService.setAllowCallsState(migz.migzHash, AllowCallsParams(phoneNumber).toRpc("setAllowCallsState", migz.timeStamp)).execute()
                            }
                            // The second response is examined inside onUI, so reading its error
                            // body happens on that thread.
                            onUI {
                                if (callNew.isSuccess) {
                                    val responseSetAllowCallsState = callNew.getOrThrow()
                                    if (responseSetAllowCallsState.isSuccessful) {
                                        if (responseSetAllowCallsState.body()?.result == true) {
                                            listener?.invoke(Result.success(true))
                                        } else {
                                            val body = responseSetAllowCallsState.body()
                                            // The body may be null, in which case the message
                                            // reads "RPC Error. null".
                                            listener?.invoke(Result.failure(IOException("RPC Error. " + body.toString())))
                                        }
                                    } else {
                                        listener?.invoke(Result.failure(IOException("HTTP Error. Code ${responseSetAllowCallsState.code()}, Message: ${responseSetAllowCallsState.errorBody()?.string()}")))
                                    }
                                } else {
                                    val error = callNew.exceptionOrNull()!!
                                    listener?.invoke(Result.failure(error))
                                }
                            }
                        } else {
                            // A profile update answered with a null or false result stops here,
                            // and the allow-calls request is not sent.
                            val body = response.body()
                            onUI {
                                listener?.invoke(Result.failure(IOException("RPC Error. " + body.toString())))
                            }
                        }
                    } else {
                        onUI {
                            listener?.invoke(Result.failure(IOException("HTTP Error. Code ${response.code()}, Message: ${response.errorBody()?.string()}")))
                        }
                    }
                } else {
                    val error = call.exceptionOrNull()!!
                    onUI {
                        listener?.invoke(Result.failure(error))
                    }
                }
            }
        }
    }

    class Factory(val categories: List<ProblemCategory>, val coordinates: LatLng): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // getDeclaredConstructor matches the erased parameter types, so changing the primary
            // constructor's parameters makes this fail at runtime rather than at compile time.
            return modelClass.getDeclaredConstructor(List::class.java, LatLng::class.java).newInstance(categories, coordinates)
        }
    }
    
}
