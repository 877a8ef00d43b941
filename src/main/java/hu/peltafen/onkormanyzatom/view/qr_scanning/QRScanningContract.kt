package hu.peltafen.onkormanyzatom.view.qr_scanning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens [QRScanningActivity] with the given extras (title, message); gives the scanned values, or
 * null when nothing was scanned.
 */
class QRScanningContract : ActivityResultContract<Bundle, Array<String>?>() {
    override fun createIntent(context: Context, input: Bundle): Intent =
        Intent(context, QRScanningActivity::class.java).putExtras(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Array<String>? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringArrayExtra(QRScanningActivity.SCANNING_RESULT) else null
}
