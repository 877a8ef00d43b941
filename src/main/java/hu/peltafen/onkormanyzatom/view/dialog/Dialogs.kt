/*
 * Builds the app's alert dialogs on the AppCompat AlertDialog builder: a message with one OK
 * button, a question with a positive and an optional negative button, a sign-in prompt, and an
 * error message for a failed call. Each dialog reports back only through its dismiss listener, so
 * the callback runs after a button tap and also after a back press or an outside tap while
 * cancelable. The Context extensions only forward to the plain functions. The error dialog turns a
 * Throwable into text first and then hands it to the message dialog.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.RpcException
import retrofit2.HttpException
import java.io.IOException

/**
 * A message with an OK button; listener runs when the dialog goes away. message may be a string
 * resource id or the text itself.
 */
fun showMessageDialog(
    context: Context,
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    cancelable: Boolean = true,
    message: Any? = null,
    @StringRes messageResId: Int? = null,
    listener: (() -> Unit)? = null
) {
    // The first source that is set wins: messageRes, then messageResId, then message looked up as
    // a resource id when it is an Int, else message's toString. When all are null the dialog has
    // no message text. For example, message = "42" shows 42, but message = 42 (an Int) is looked
    // up as a string resource.
    val text = when {
        messageRes != null -> context.getString(messageRes)
        messageResId != null -> context.getString(messageResId)
        message is Int -> context.getString(message)
        else -> message?.toString()
    }
    // The OK button has no click handler of its own. Tapping it dismisses the dialog, and that
    // fires the dismiss listener.
    AlertDialog.Builder(context)
        .apply { titleRes?.let { setTitle(it) } }
        .setMessage(text)
        .setCancelable(cancelable)
        .setPositiveButton(R.string.dialog_ok, null)
        .setOnDismissListener { listener?.invoke() }
        .show()
}

/**
 * messageRes takes precedence over messageStringRes. The callback runs on any dismissal, not only
 * on the OK button.
 */
fun Context.showMessageDialog(
    @StringRes messageRes: Int? = null,
    @StringRes messageStringRes: Int? = null,
    positiveButtonCallback: (() -> Unit)? = null
) = showMessageDialog(this, messageRes = messageRes ?: messageStringRes, listener = positiveButtonCallback)

/**
 * A question with a positive and, when given, a negative button; the listener gets the answer.
 */
fun showActionDialog(
    context: Context,
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int,
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int? = null,
    listener: (DialogReaction) -> Unit
) {
    // Starts as CANCELLED and is overwritten by a button's click handler before the dismiss
    // listener reads it. A back press or an outside tap therefore reports CANCELLED.
    var reaction = DialogReaction.CANCELLED
    AlertDialog.Builder(context)
        .apply { titleRes?.let { setTitle(it) } }
        .setMessage(messageRes)
        .setPositiveButton(positiveRes) { _, _ -> reaction = DialogReaction.POSITIVE }
        .apply { negativeRes?.let { setNegativeButton(it) { _, _ -> reaction = DialogReaction.NEGATIVE } } }
        .setOnDismissListener { listener(reaction) }
        .show()
}

/**
 * Gives the extension its own JVM name, since it and the top-level showActionDialog both take a
 * Context first and would otherwise compile to the same signature.
 */
@JvmName("showActionDialogOn")
fun Context.showActionDialog(
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int,
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int? = null,
    listener: (DialogReaction) -> Unit
) = showActionDialog(this, titleRes, messageRes, positiveRes, negativeRes, listener)

/**
 * The cancel string is the negative button, so the listener can receive POSITIVE, NEGATIVE or
 * CANCELLED.
 */
fun showShouldBeLoggedInDialog(context: Context, listener: (DialogReaction) -> Unit) = showActionDialog(
    context, R.string.should_be_logged_in_title, R.string.should_be_logged_in_message,
    R.string.should_be_logged_in_positive, R.string.dialog_cancel, listener
)

/**
 * Tells what went wrong with a call: no connection, the server's error, or an HTTP failure.
 */
fun showNetworkErrorDialog(context: Context, t: Throwable, listener: (() -> Unit)? = null) {
    // IOException is checked first and gets the no-connection text. An RpcException with code
    // -32012 is resolved by its own resolve32012, while other codes map to a string resource.
    // HttpException puts its status code into the text, and anything else gets the unknown-error
    // text.
    val message = when (t) {
        is IOException -> context.getString(R.string.error_no_connection)
        is RpcException -> if (t.code == -32012) t.resolve32012() else context.getString(t.resolveMessage())
        is HttpException -> context.getString(R.string.error_http, t.code())
        else -> context.getString(R.string.error_unknown)
    }
    // Always shown under the error title, and the listener is passed on to run on dismiss.
    showMessageDialog(context, R.string.error_title, message = message, listener = listener)
}
