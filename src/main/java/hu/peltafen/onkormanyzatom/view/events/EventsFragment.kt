package hu.peltafen.onkormanyzatom.view.events

import hu.peltafen.onkormanyzatom.databinding.FragmentEventsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class EventsFragment : BaseFragment<FragmentEventsBinding>() {
    companion object {
        fun newInstance(): EventsFragment = TODO("Events: the list, my events, an event's detail and going to it")
        fun newInstance(id: Long): EventsFragment = TODO("Events: the list, my events, an event's detail and going to it")
    }

    override fun getLayoutResId(): Int = TODO("Events: the list, my events, an event's detail and going to it")

    fun getDetailById(id: Long): Unit = TODO("Events: the list, my events, an event's detail and going to it")
}
