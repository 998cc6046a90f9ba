/*
 * Shows the user's appliances in a list and lets them reorder it by dragging, driven by LiveData
 * from AppliancesViewModel. onViewCreated gives the router its NavController, registers the
 * observers, then asks the view model to fetch. The edit button's action depends on the current
 * reorderState. A Reordering state swaps in an editable adapter and a fresh ItemTouchHelper, and
 * saving sends that adapter's list back to the view model. Taps on an appliance go to the router,
 * and drag requests go to the current touch helper.
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.core.view.recyclerview.ItemMoveCallback
import com.briratia.hau.smarthome.core.view.recyclerview.StartDragListener
import com.briratia.hau.smarthome.profile.R
import com.briratia.hau.smarthome.profile.databinding.FragmentAppliancesBinding
import com.briratia.hau.smarthome.profile.injection.injectProfileFeatures
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AppliancesFragment : BaseFragment(), ApplianceClickListener, StartDragListener {

    /**
     * Runs at construction, before the lazily resolved router and view model below are first read.
     */
    init {
        injectProfileFeatures()
    }

    private var binding: FragmentAppliancesBinding by autoCleared()
    /**
     * Assigned only when a Reordering state arrives. The edit button reads its list back when
     * saving.
     */
    private lateinit var editorAdapter: AppliancesEditorAdapter
    /**
     * Replaced on each Reordering state. requestDrag forwards to whichever helper is current.
     */
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * Koin resolves this from the fragment's lifecycle scope on first access.
     */
    private val router: AppliancesRouter by lifecycleScope.inject()

    private val appliancesViewModel: AppliancesViewModel by viewModel()

    override fun screenName(): ScreenName.Appliances {
        return ScreenName.Appliances(this.javaClass.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppliancesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed and
     * none touch a cleared binding.
     */
    private fun observeAppliances() {
        appliancesViewModel.appliances.observe(viewLifecycleOwner, object : Observer<List<Appliance>> {
            override fun onChanged(appliances: List<Appliance>) {
                // Each emission builds a new read-only adapter, replacing whatever adapter the
                // list had, including an editor adapter left from reordering.
                val adapter = AppliancesAdapter(
                    appliances,
                    this@AppliancesFragment
                )
                binding.list.adapter = adapter
            }
        })

        appliancesViewModel.navigateBack.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(navigateBack: Boolean) {
                    // Only a true value navigates, and false emissions are ignored.
                    if (true == navigateBack) router.goBack()
                }
            }
        )

        appliancesViewModel.reorderState.observe(
            viewLifecycleOwner,
            object : Observer<ReorderState> {
                override fun onChanged(reorderState: ReorderState) {
                    when (reorderState) {
                        ReorderState.Initial -> setReorderingState(false, false)
                        ReorderState.Processing -> {
                            // The spinner shows while saving. INVISIBLE keeps the edit button's
                            // layout space while hiding it, so it cannot be tapped mid-save.
                            binding.progressBar.visibility = View.VISIBLE
                            binding.edit.visibility = View.INVISIBLE
                        }
                        is ReorderState.Done -> setReorderingState(false, reorderState.isReorderable)
                        is ReorderState.Reordering -> {
                            setReorderingState(true, true)
                            // The adapter gets a mutable copy of the state's list, so drag moves
                            // change only this copy until save is called.
                            editorAdapter = AppliancesEditorAdapter(
                                reorderState.appliances.toMutableList(),
                                this@AppliancesFragment
                            )
                            val callback = ItemMoveCallback(editorAdapter)
                            // The previous helper is detached from the list first, so repeated
                            // Reordering states never leave two helpers handling drags on the same
                            // RecyclerView.
                            if (::touchHelper.isInitialized) touchHelper.attachToRecyclerView(null)
                            touchHelper = ItemTouchHelper(callback)
                            touchHelper.attachToRecyclerView(binding.list)
                            binding.list.adapter = editorAdapter
                        }
                        is ReorderState.Error -> {
                            binding.progressBar.visibility = View.GONE
                            // The failure message is shown in the error colour. Entering reorder
                            // mode later resets the colour.
                            binding.bottomText.text =
                                getString(R.string.settings_appliances_failure_sorting)
                            binding.bottomText.setTextColor(
                                resources.getColor(
                                    com.briratia.hau.smarthome.R.color.textErrorColor,
                                    context?.theme
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Maps a state to the UI. For example, Initial calls (false, false): edit and spinner GONE,
     * with description and bottom text untouched because of the early return. Done(isReorderable =
     * true) gives (false, true): normal mode with the edit icon. Reordering gives (true, true):
     * accept icon and hint.
     */
    private fun setReorderingState(isReordering: Boolean, isReorderable: Boolean) {
        binding.edit.visibility = if (true == isReorderable) View.VISIBLE else View.GONE

        if (!isReorderable) {
            binding.progressBar.visibility = View.GONE
            return
        }

        if (isReordering) {
            binding.edit.setImageDrawable(requireContext().getDrawable(R.drawable.ic_accept))
            binding.description.setText(R.string.settings_appliances_label_editmodeactive)
            binding.bottomText.text = getString(R.string.settings_appliances_editmode_hint)
            // Resets the colour to description colour, since an earlier Error may have left it in
            // error colour.
            binding.bottomText.setTextColor(
                resources.getColor(
                    com.briratia.hau.smarthome.R.color.textDescriptionColor,
                    context?.theme
                )
            )
            binding.bottomText.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.edit.visibility = View.VISIBLE
            binding.edit.setImageDrawable(requireContext().getDrawable(R.drawable.ic_edit))
            binding.description.setText(R.string.settings_appliances_screen_description)
            binding.bottomText.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // The router needs the controller before any click can trigger navigation.
        router.navController = findNavController()
        // Observers are registered before the fetch is requested.
        observeAppliances()
        appliancesViewModel.fetchAppliances()

        binding.home.setOnClickListener { router.goBack() }
        binding.edit.setOnClickListener {
            // Initial or Done starts reordering, and Reordering saves. Processing, Error or a
            // still-null value only log.
            when (appliancesViewModel.reorderState.value) {
                ReorderState.Initial -> appliancesViewModel.startReordering()
                is ReorderState.Done -> appliancesViewModel.startReordering()
                is ReorderState.Reordering -> {
                    sendAnalyticsEvent(AnalyticsEvent.settingsAppliancesSort())
                    // A snapshot of the editor adapter's current order is saved, after the sort
                    // analytics event is sent.
                    appliancesViewModel.save(editorAdapter.appliances.toList())
                }
                else -> Log.d("Reordering progress or error")
            }
        }
    }

    override fun onApplianceClicked(appliance: Appliance) {
        router.presentApplianceDetail(appliance)
    }

    /**
     * Works only once a Reordering state has created touchHelper.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }
}
