package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PointContract : ActivityResultContract<Intent, Boolean>() {
    override fun createIntent(context: Context, input: Intent): Intent = TODO("City adventure: the adventures, their points, tasks, QR tasks and quizzes")
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = TODO("City adventure: the adventures, their points, tasks, QR tasks and quizzes")
}
