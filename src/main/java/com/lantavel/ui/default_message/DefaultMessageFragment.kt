/*
 * Fragment that binds a fixed layout and then tells the hosting KeyboardMainActivity that its view
 * is ready.
 */
package com.lantavel.ui.default_message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lantavel.KeyboardMainActivity
import databinding.FragmentDefaultMessageBinding
import app.resources3.LayoutIds

class DefaultMessageFragment : Fragment(LayoutIds.fragmentDefaultMessage) {
    private lateinit var binding: FragmentDefaultMessageBinding
    /**
     * The cast assumes the host is KeyboardMainActivity; any other host throws ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDefaultMessageBinding.bind(view)
        (activity as KeyboardMainActivity).onFragmentViewCreated()
    }
}
