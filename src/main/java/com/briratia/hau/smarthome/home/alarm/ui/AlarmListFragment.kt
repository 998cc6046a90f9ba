/*
 * Shows a notification list next to a horizontal strip of appliances that acts as a filter. The
 * view model holds all state, and this fragment only observes it and forwards clicks, sending an
 * analytics event before each filter or done action. All observers are registered before loading
 * starts at the end of onViewCreated. After each new appliance list is applied, the selected
 * appliance is smooth-scrolled to the centre.
 */
package com.briratia.hau.smarthome.home.alarm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.core.view.CenterSmoothScroller
import com.briratia.hau.smarthome.core.view.decorator.MarginDecoration
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem
import com.briratia.hau.smarthome.home.core.ui.ApplianceClickListener
import com.briratia.hau.smarthome.home.core.ui.ApplianceItem
import com.briratia.hau.smarthome.home.dashboard.ui.AppliancesAdapter
import com.briratia.hau.smarthome.home.databinding.FragmentAlarmListBinding
import com.briratia.hau.smarthome.home.injection.injectHomeFeatures
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AlarmListFragment : BaseFragment() {

    /**
     * Runs at construction, so injection is done before the lazy view model below is first read.
     */
    init {
        injectHomeFeatures()
    }

    override fun screenName() = ScreenName.Alarms(javaClass.simpleName)

    /**
     * Unsynchronised lazy: every read shown happens in view callbacks or observers on the main
     * thread.
     */
    private val viewModel by lazy(NONE) { getViewModel<AlarmListViewModel>() }

    /**
     * Set again by each onCreateView, so it always points at the current view.
     */
    private var binding: FragmentAlarmListBinding by autoCleared()

    /**
     * Created once per fragment instance and reused when the view is recreated.
     */
    private val alarmListAdapter by lazy {
        AlarmListAdapter(::onClearAll, ::onSetItemDone)
    }

    private val appliancesAdapter: AppliancesAdapter by lazy {
        AppliancesAdapter(object : ApplianceClickListener {
            override fun onApplianceClicked(item: ApplianceItem) {
                onApplianceSelected(item)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAlarmListBinding.inflate(inflater, container, false)
        // Needed so LiveData bound in the layout, such as the filter, updates with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        val margin = resources.getDimensionPixelSize(R.dimen.dashboard_applianceItem_margin)
        binding.nicknamesList.addItemDecoration(MarginDecoration(margin, MarginDecoration.Direction.HORIZONTAL))

        // disabling change animations
        (binding.alarmList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("onViewCreated")
        binding.filter = viewModel.filter
        binding.nicknamesList.adapter = appliancesAdapter
        binding.alarmList.adapter = alarmListAdapter

        binding.alarmBackIcon.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.alarmAllButton.setOnClickListener {
            sendAnalyticsEvent(AnalyticsEvent.notificationCenterFilter())
            viewModel.clearFilter()
        }

        // The All button, which clears the filter, is hidden unless there is more than one
        // appliance.
        viewModel.hasMultipleAppliances.observe(viewLifecycleOwner) { hasMultipleAppliances ->
            binding.alarmAllButton.visibility = if (hasMultipleAppliances) View.VISIBLE
            else View.GONE
        }

        viewModel.notifications.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's items with the new list.
            alarmListAdapter.setItems(it)
        }

        viewModel.applianceItems.observe(viewLifecycleOwner) { applianceItems ->
            val selectedItem = applianceItems.firstOrNull { it.isSelected }
            // indexOf(null) gives -1 when nothing is selected, which skips the scroll; for [A, B*,
            // C] it gives 1.
            val selectedItemIndex = applianceItems.indexOf(selectedItem)
            // The callback runs once the new list is applied, so the index matches the displayed
            // items.
            appliancesAdapter.submitList(applianceItems) {
                if (selectedItemIndex > -1) {
                    // Waits for the next layout so the item views exist before the scroll starts.
                    binding.nicknamesList.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so it fires only once for each submitted list.
                            view.removeOnLayoutChangeListener(this)
                            val centerSmoothScroller = CenterSmoothScroller(requireContext())
                            centerSmoothScroller.targetPosition = selectedItemIndex
                            binding.nicknamesList.layoutManager?.startSmoothScroll(
                                centerSmoothScroller
                            )
                        }
                    })
                }
            }
        }

        // Skipped when the fragment has no context.
        context?.let(viewModel::loadNotifications)
    }

    internal fun onApplianceSelected(applianceItem: ApplianceItem) {
        // The appliance serial is used both as the analytics value and as the device id filter.
        val serialNumber = applianceItem.serialNumber.serial
        sendAnalyticsEvent(AnalyticsEvent.notificationCenterFilter(serialNumber))
        viewModel.filterByDeviceId(serialNumber)
    }

    private fun onSetItemDone(item: AlarmItem.ListItem) {
        sendAnalyticsEvent(AnalyticsEvent.notificationCenterCheck(item.deviceId))
        // The row's entityId marks it done, while analytics receives its deviceId.
        viewModel.setItemDone(item.entityId)
    }

    private fun onClearAll(entityIds: List<Int>) {
        sendAnalyticsEvent(AnalyticsEvent.notificationCenterCheckAll())
        // Every passed id is cleared in a single view model call.
        viewModel.clearNotifications(entityIds)
    }
}
