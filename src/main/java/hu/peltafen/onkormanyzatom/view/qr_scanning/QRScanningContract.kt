package hu.peltafen.onkormanyzatom.view.qr_scanning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class QRScanningContract : ActivityResultContract<Bundle, Array<String>?>() {
    override fun createIntent(context: Context, input: Bundle): Intent = TODO("City adventure: the adventures, their points, tasks, QR tasks and quizzes")
    override fun parseResult(resultCode: Int, intent: Intent?): Array<String>? = TODO("City adventure: the adventures, their points, tasks, QR tasks and quizzes")
}
