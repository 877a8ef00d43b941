package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts Google's sign-in intent and hands back its result intent whatever the result code:
 * GoogleSignIn reads a cancel from the intent itself.
 */
class GoogleLoginContract : ActivityResultContract<Intent, Intent?>() {
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = intent
}
