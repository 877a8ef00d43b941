package hu.peltafen.onkormanyzatom.view.explorer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.CityCard

class ExplorerViewModel : ViewModel() {
    fun fetchCityCard(id: Long): LiveData<Result<CityCard>> = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
}
