/*
 * Extension helpers that start coroutines on a chosen dispatcher from lifecycle owners and view
 * models. The LifecycleOwner variants wait until the lifecycle reaches STARTED through
 * launchWhenStarted, then switch dispatcher with withContext. The ViewModel variants launch
 * directly in viewModelScope, so they end when that scope is cancelled. The remaining members
 * expose the scope's Job, cancel its children and read the stored user token.
 */
package hu.peltafen.onkormanyzatom.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext


fun LifecycleOwner.onIO(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launchWhenStarted(Dispatchers.IO, block)

fun LifecycleOwner.onUI(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launchWhenStarted(Dispatchers.Main, block)

fun LifecycleOwner.onDefault(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launchWhenStarted(Dispatchers.Default, block)

/**
 * Starts in the lifecycle scope's own context, suspends while the owner is below STARTED, then
 * runs block in the given context; with the default empty context the block keeps the scope's
 * dispatcher.
 */
private fun LifecycleCoroutineScope.launchWhenStarted(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit) =
        launchWhenStarted {
            withContext(context, block)
        }

/**
 * The non-null assertion throws if the scope's context holds no Job; superVisorJob below returns
 * the same element as nullable instead.
 */
val ViewModel.job
    get() = viewModelScope.coroutineContext[Job]!!

fun ViewModel.onDefault(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.Default, block = block)

fun ViewModel.onIO(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.IO, block = block)

fun ViewModel.onUI(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.Main, block = block)

val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

fun <T> ViewModel.async(block: suspend CoroutineScope.() -> T) =
        viewModelScope.async(Dispatchers.Default, block = block)

val ViewModel.superVisorJob: Job?
    get() = viewModelScope.coroutineContext[Job]

/**
 * Cancels the coroutines running under viewModelScope's Job but leaves that Job active, so later
 * launches still work; with no Job this does nothing.
 */
fun ViewModel.cancelChildren() {
    superVisorJob?.cancelChildren()
}

val ViewModel.userToken: String
    /**
     * A missing token gives an empty string, so callers always get a non-null String.
     */
    @Synchronized get() = UserDBHelper.token ?: ""
