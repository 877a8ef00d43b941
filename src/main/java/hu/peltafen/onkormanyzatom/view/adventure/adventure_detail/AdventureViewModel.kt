package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.DummyAdventure

class AdventureViewModel(private val adventureId: Long) : ViewModel() {

    /**
     * Must be set by fetchDummies before points or any other read, or access throws.
     */
    lateinit var adventure: Adventure

    val points get() = adventure.points

    fun fetchDummies(context: Context) {
        // Takes the sample with the given id and fails if there is none.
        adventure = DummyAdventure.sampleAdventure(context).first { it.id == adventureId }
    }

    class Factory(private val adventureId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Works only for view models with a constructor taking one primitive long; any other
            // class throws.
            return modelClass.getDeclaredConstructor(
                Long::class.java
            ).newInstance(adventureId)
        }
    }
}
