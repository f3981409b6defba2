/*
 * Plays out a pretend incoming call over the chosen theme image. A random fake caller fills the
 * profile views. show then moves the call through ringing, active and disconnected, rewriting the
 * status text and keeping the accept button only while ringing. Each show also replaces the stored
 * call, whose number the buttons carry forward.
 */
package com.talvador.ui.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.call.GsmCall
import com.bumptech.glide.Glide
import com.talvador.R
import com.talvador.activity.CallMainActivity
import com.talvador.model.CallModel
import resources.CallStatus
import kotlin.random.Random

/**
 * A call theme shown as an incoming call from a fake caller: accept makes the call active,
 * decline ends it and goes back to the grid.
 */
class CallDetailFragment : Fragment(R.layout.fragment_call_detail) {
    private lateinit var call: GsmCall

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a CallModel under callModel, as CallHomeFragmentDirections puts
        // it; otherwise this throws.
        val theme = BundleCompat.getSerializable(requireArguments(), "callModel", CallModel::class.java)!!
        // The bound of nextInt is exclusive, so with five callers the index runs from 0 to 4. A
        // new caller is drawn whenever the view is recreated.
        val caller = CallMainActivity.fakeCallers[Random.nextInt(CallMainActivity.fakeCallers.size)]!!
        Glide.with(view).load(theme.imageSource).into(ViewCompat.requireViewById<ImageView>(view, R.id.callBackground))
        ViewCompat.requireViewById<ImageView>(view, R.id.ivProfile).setImageResource(caller.image)
        ViewCompat.requireViewById<TextView>(view, R.id.tvName).text = caller.name
        ViewCompat.requireViewById<TextView>(view, R.id.tvNumber).text = caller.number
        // Runs before the listeners are set, so call is initialised before either button can read
        // it.
        show(view, GsmCall(CallStatus.RINGING, caller.number))
        ViewCompat.requireViewById<View>(view, R.id.acceptButton).setOnClickListener {
            show(view, GsmCall(CallStatus.ACTIVE, call.number))
        }
        ViewCompat.requireViewById<View>(view, R.id.declineButton).setOnClickListener {
            show(view, GsmCall(CallStatus.DISCONNECTED, call.number))
            findNavController().popBackStack()
        }
    }

    private fun show(view: View, call: GsmCall) {
        this.call = call
        ViewCompat.requireViewById<TextView>(view, R.id.tvStatus).setText(
            when (call.callStatus) {
                CallStatus.RINGING -> R.string.call_ringing
                CallStatus.ACTIVE -> R.string.call_active
                CallStatus.DISCONNECTED -> R.string.call_ended
            }
        )
        ViewCompat.requireViewById<View>(view, R.id.acceptButton).visibility =
            if (call.callStatus == CallStatus.RINGING) View.VISIBLE else View.GONE
    }
}
