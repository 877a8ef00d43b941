package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R

/**
 * An answer row of a quiz or questionnaire: a framed [CheckView] with the answer as its label.
 */
class CheckQuestionnaireView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CheckView(context, attrs) {

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.select_view_padding)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.border_primary)
        label.setPadding(padding, 0, 0, 0)
        label.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
    }
}
