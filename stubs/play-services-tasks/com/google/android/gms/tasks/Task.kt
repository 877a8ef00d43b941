// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): a finished task whose listeners run on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<T> internal constructor(private val result: T?, private val exception: Exception?) {

    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(exceptionType: Class<X>): T {
        // Other failures come wrapped in a plain RuntimeException here, where the library uses
        // RuntimeExecutionException.
        exception?.let { throw if (exceptionType.isInstance(it)) it else RuntimeException(it) }
        return result as T
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { if (exception == null) post { listener(result as T) } }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let { post { listener(it) } } }

    fun addOnCompleteListener(listener: (Task<T>) -> Unit) = apply { post { listener(this) } }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
