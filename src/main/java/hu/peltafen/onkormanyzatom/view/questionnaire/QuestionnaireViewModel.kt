package hu.peltafen.onkormanyzatom.view.questionnaire

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

class QuestionnaireViewModel : ViewModel() {
    val indicatorText: ObservableField<String> get() = TODO("Questionnaires: the list and filling one in")
    val nextText: ObservableInt get() = TODO("Questionnaires: the list and filling one in")
    val indicatorAlpha: ObservableFloat get() = TODO("Questionnaires: the list and filling one in")
    val nextIcon: ObservableInt get() = TODO("Questionnaires: the list and filling one in")
    val previousVisibility: ObservableFloat get() = TODO("Questionnaires: the list and filling one in")
    val pageChangeCallback: ViewPager2.OnPageChangeCallback get() = TODO("Questionnaires: the list and filling one in")
}
