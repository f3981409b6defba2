/*
 * Reads the ChargeModel passed by the list and fills two views from it, with Glide loading the
 * image asynchronously.
 */
package com.zenvafen.ui.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zenvafen.model.ChargeModel
import charge.R

/** The chosen charging screen: its image and name. */
class ChargeDetailFragment : Fragment(R.layout.fragment_charge_detail) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model must be under chargeModel, as HomeFragmentDirections puts it; a missing one
        // throws here.
        val model = BundleCompat.getSerializable(requireArguments(), "chargeModel", ChargeModel::class.java)!!
        ViewCompat.requireViewById<TextView>(view, R.id.chargeName).text = model.name
        Glide.with(view).load(model.imageSource).into(ViewCompat.requireViewById<ImageView>(view, R.id.chargeImage))
    }
}
