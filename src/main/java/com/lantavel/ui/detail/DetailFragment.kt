/*
 * Settings screen for the keyboard: it previews keyboard.png from app files, loads a seek bar and
 * three check boxes from the activity's settings object, and writes user changes straight back.
 * Clicks are dispatched by view id inside the activity's runAction to an info dialog, guarded
 * navigation, or a color picker whose chosen color is saved before MyIME refreshes.
 */
package com.lantavel.ui.detail

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.lantavel.KeyboardMainActivity
import com.lantavel.service.MyIME
import databinding.FragmentKeyboardDetailBinding
import dialog.InfoDialog
import java.io.File
import app.resources3.LayoutIds
import resources.StringIds
import app.resources3.ViewIds
import utils.FragmentActions

class DetailFragment : Fragment(LayoutIds.fragmentDetail), CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private lateinit var binding: FragmentKeyboardDetailBinding
    /**
     * Resolved on first use, so it must not be read before attachment to a KeyboardMainActivity;
     * later reads reuse that object.
     */
    private val settingsLazy by lazy { (activity as KeyboardMainActivity).provideSettings() }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        binding = FragmentKeyboardDetailBinding.bind(rootView)
        (activity as KeyboardMainActivity).onFragmentViewCreated()
        // Both Glide caches are skipped, so a rewritten keyboard.png appears when the view is next
        // created instead of a stale copy.
        Glide.with(rootView).load("${context?.filesDir?.absolutePath}${File.separator}keyboard.png")
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .into(binding.previewImage)
        initSeekBar()
        initCheckBoxes()
        binding.buttonOne.setOnClickListener(this)
        binding.buttonTwo.setOnClickListener(this)
        binding.buttonThree.setOnClickListener(this)
    }

    private fun initSeekBar() {
        binding.seekBar.max = 100
        // SeekBar clamps a stored value outside 0..100 to that range.
        binding.seekBar.progress = getSettings().getSeekProgress()
        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar:
        SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) getSettings().setSeekProgress(progress)
            }
            override fun onStartTrackingTouch(seekBar:
        SeekBar) {}
            override fun onStopTrackingTouch(seekBar:
        SeekBar) {}
        })
    }


    private fun initCheckBoxes() {
        binding.checkOne.isChecked = getSettings().isOptionOneEnabled()
        binding.checkTwo.isChecked = getSettings().isOptionTwoEnabled()
        binding.checkThree.isChecked = getSettings().isOptionThreeEnabled()
        // Listeners are attached after the initial states are set, so restoring saved values does
        // not write them back to settings.
        binding.checkOne.setOnCheckedChangeListener(this)
        binding.checkTwo.setOnCheckedChangeListener(this)
        binding.checkThree.setOnCheckedChangeListener(this)
    }
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.let {
            // Each box maps to its setting by view id; any other id is ignored.
            when (it.id) {
                ViewIds.checkOne -> getSettings().setOptionOneEnabled(isChecked)
                ViewIds.checkTwo -> getSettings().setOptionTwoEnabled(isChecked)
                ViewIds.checkThree -> getSettings().setOptionThreeEnabled(isChecked)
            }
        }
    }

    override fun onClick(v: View?) {
        // The whole dispatch runs inside the activity's runAction; unmatched ids do nothing.
        v?.let { (activity as KeyboardMainActivity).runAction {
            when (it.id) {
                ViewIds.infoButton -> activity?.supportFragmentManager?.let { fm ->
                    InfoDialog().show(fm, "TAG")
                }
                // runIfAtDestination receives the detail destination id and decides whether
                // navigate runs.
                ViewIds.navigateButton -> FragmentActions.runIfAtDestination(this, ViewIds.detailFragment) {
                    findNavController().navigate(ViewIds.actionDetailNext)
                }
                ViewIds.colorButton -> showOptionsDialog()
            }
        } }
    }

    private fun showOptionsDialog() {
        // The picker starts from a fixed color; selecting alone does nothing, and only the
        // positive button saves the picked color int.
        ColorPickerDialogBuilder.with(context).setTitle(getString(StringIds.colorDialogTitle)).initialColor(-16776961)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
            .setOnColorSelectedListener { }.setPositiveButton(getString(StringIds.colorDialogPositive)) { d, w, _ ->
                getSettings().setColor(w)
                // Runs after the color is stored, so a refresh that reads settings sees the new
                // value.
                MyIME.refreshKeyboard()
                d?.dismiss() }.setNegativeButton(getString(StringIds.colorDialogNegative)) { d, _ -> d?.dismiss() }
            .build().show()
    }
    private fun getSettings() = settingsLazy
}
