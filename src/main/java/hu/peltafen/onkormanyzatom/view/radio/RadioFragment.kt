/*
 * Follows the playback state of the radio handler and turns one button into play or stop, with an
 * error text on STATE_ERROR.
 */
package hu.peltafen.onkormanyzatom.view.radio

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.core.view.isVisible
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.radio.RadioOwner
import hu.peltafen.onkormanyzatom.databinding.FragmentRadioBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

/**
 * The radio: plays and stops the stream through its activity's RadioHandler.
 */
class RadioFragment : BaseFragment<FragmentRadioBinding>() {

    companion object {
        const val TAG = "RadioFragment"

        fun newInstance() = RadioFragment()
    }

    /**
     * The hosting activity has to implement RadioOwner; otherwise the cast throws on first use,
     * which is here in onViewCreated.
     */
    private val radio by lazy { (requireActivity() as RadioOwner).getRadioHandler() }

    override fun getLayoutResId() = R.layout.fragment_radio

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        radio.state.observe(viewLifecycleOwner) { state ->
            val playing = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
            binding.play.setText(if (playing) R.string.radio_stop else R.string.radio_play)
            // The listener is replaced on every state change, so a tap acts on the latest state.
            binding.play.setOnClickListener { if (playing) radio.stop() else radio.play() }
            binding.error.isVisible = state == PlaybackStateCompat.STATE_ERROR
        }
    }
}
