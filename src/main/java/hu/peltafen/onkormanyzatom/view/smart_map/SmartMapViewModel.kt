package hu.peltafen.onkormanyzatom.view.smart_map

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory

class SmartMapViewModel : ViewModel() {
    var selectedCategory: CityCardCategory
        get() = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
        set(value) = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")

    val cityCardCategories: List<CityCardCategory>
        get() = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")

    fun onClusterOpened(): Unit = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
    fun onClusterClosed(): Unit = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
    fun onFilterOpened(): Unit = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
    fun onFilterClosed(): Unit = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
}
