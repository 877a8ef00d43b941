// Stand-in for Google Play services Base (com.google.android.gms:play-services-base): failures of a Google API call.
package com.google.android.gms.common.api

import android.app.Activity
import android.app.PendingIntent

class Status @JvmOverloads constructor(val statusCode: Int, val resolution: PendingIntent? = null)

object CommonStatusCodes {
    const val CANCELED = 16
}

open class ApiException(val status: Status) : Exception("${status.statusCode}") {
    val statusCode: Int get() = status.statusCode
}

/** A failure the user can mend on the screen its resolution opens. */
class ResolvableApiException(status: Status) : ApiException(status) {
    fun startResolutionForResult(activity: Activity, requestCode: Int) =
        activity.startIntentSenderForResult(status.resolution!!.intentSender, requestCode, null, 0, 0, 0)
}
