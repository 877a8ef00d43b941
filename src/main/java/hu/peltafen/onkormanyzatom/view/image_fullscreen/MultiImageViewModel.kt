/*
 * Keeps the pager's URL list across configuration changes, handing it over at creation.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MultiImageViewModel(
    val images: List<String>
) : ViewModel() {

    class Factory(val images: List<String>): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Reflection needs the requested class to have a constructor taking a single List.
            return modelClass.getDeclaredConstructor(List::class.java).newInstance(images)
        }
    }

}
