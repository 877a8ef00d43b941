package hu.peltafen.onkormanyzatom.data.radio

import android.app.Activity

class RadioHandler(activity: Activity) {
    init {
        TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
    }
}
