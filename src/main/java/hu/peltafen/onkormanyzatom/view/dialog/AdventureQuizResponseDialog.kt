package hu.peltafen.onkormanyzatom.view.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import hu.peltafen.onkormanyzatom.R

/**
 * The answer to a quiz page: right (with the points still to find) or wrong. onClose runs when it
 * goes away.
 */
class AdventureQuizResponseDialog(
    context: Context,
    success: Boolean,
    remainingPoints: Int,
    onClose: () -> Unit
) : AlertDialog(context) {
    init {
        setTitle(if (success) R.string.adventure_quiz_success_title else R.string.adventure_quiz_failure_title)
        setMessage(
            if (success) context.resources.getQuantityString(R.plurals.adventure_quiz_remaining_points, remainingPoints, remainingPoints)
            else context.getString(R.string.adventure_quiz_failure_message)
        )
        setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_ok)) { _, _ -> }
        setOnDismissListener { onClose() }
    }
}
