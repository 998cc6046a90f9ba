/*
 * Runs the home dashboard screen: a horizontal list of the user's appliances plus a grid of
 * control tiles for the selected one, with navigation to registration, settings, alarms and
 * onboarding. onCreate starts loading, checks legal documents and records connectivity once per
 * fragment instance; each new view then wires adapters and click handlers and observes the view
 * models' LiveData. Loaded appliances fill the list and trigger loading controls for the selected
 * appliance, which createTileItem turns into tiles that later toggle updates patch in place.
 * Connectivity changes and the Expired dashboard state disable tiles, and a regained connection
 * reloads appliances.
 */
package com.briratia.hau.smarthome.home.dashboard.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.github.razir.progressbutton.showProgress
import com.briratia.hau.smarthome.core.TemperatureUnit
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.appliances.domain.model.ApplianceState
import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.appliances.domain.model.ModelType
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.extensions.legalSupportedLocale
import com.briratia.hau.smarthome.core.extensions.toDateTimeString
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.network.NetworkConnection
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.core.view.CenterSmoothScroller
import com.briratia.hau.smarthome.core.view.decorator.MarginDecoration
import com.briratia.hau.smarthome.core.view.extensions.hideDrawable
import com.briratia.hau.smarthome.core.view.extensions.showDrawable
import com.briratia.hau.smarthome.core.view.extensions.showErrorDialog
import com.briratia.hau.smarthome.home.R
import com.briratia.hau.smarthome.home.dashboard.domain.model.extensions.toListItemModel
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileAdapter
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem
import com.briratia.hau.smarthome.home.dashboard.ui.tile.ToggleUpdateData
import com.briratia.hau.smarthome.home.dashboard.ui.tile.extensions.toBiofreshTile
import com.briratia.hau.smarthome.home.dashboard.ui.tile.extensions.toIceMakerTile
import com.briratia.hau.smarthome.home.dashboard.ui.tile.extensions.toTemperatureTile
import com.briratia.hau.smarthome.home.dashboard.ui.tile.extensions.toToggleTile
import com.briratia.hau.smarthome.home.dashboard.ui.tile.toHomeToggleType
import com.briratia.hau.smarthome.home.dashboard.ui.tile.HomeToggleTileType
import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.IceMakerControlDialogFragment
import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.IceMakerControlDialogParams
import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.TemperatureDialogFragment
import com.briratia.hau.smarthome.home.databinding.FragmentHomeBinding
import com.briratia.hau.smarthome.home.injection.injectHomeFeatures
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingMode
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class HomeFragment : BaseFragment() {

    /**
     * Runs during construction, before any delegated property below is first read; those delegates
     * resolve their values lazily on first access.
     */
    init {
        injectHomeFeatures()
    }

    private val homeViewModel: HomeViewModel by viewModel()

    private val homeLegalViewModel: HomeLegalViewModel by viewModel()

    private val homeRouter: HomeRouter by lifecycleScope.inject()

    /**
     * Created on first use, so the view model it receives is resolved only after the init block
     * has run.
     */
    private val appliancesAdapter: AppliancesAdapter by lazy {
        AppliancesAdapter(homeViewModel)
    }

    private val dashboardAdapter: TileAdapter by lazy {
        TileAdapter()
    }

    private val networkConnection: NetworkConnection by inject()

    private var binding: FragmentHomeBinding by autoCleared()
    /**
     * Last connectivity status this fragment acted on; null until onCreate reads it.
     * observeNetworkStatus compares against it so that only real changes disable or enable tiles
     * and trigger a reload.
     */
    private var hasConnection: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate")
        // onCreate runs once per fragment instance, not on every view recreation, so returning
        // from the back stack does not repeat this loading or the legal check.
        homeViewModel.initialLoading()
        homeLegalViewModel.checkLegalDocumentsToApprove(resources.legalSupportedLocale())
        hasConnection = networkConnection.isConnected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets data binding observe the LiveData values assigned below
        // and update the layout as they change.
        binding.lifecycleOwner = viewLifecycleOwner
        val margin = resources.getDimensionPixelSize(R.dimen.dashboard_applianceItem_margin)
        // The same margin is applied to both lists: only horizontally between appliances, on both
        // axes between dashboard tiles.
        binding.homeAppliancesList.addItemDecoration(MarginDecoration(margin, MarginDecoration.Direction.HORIZONTAL))
        binding.homeAppliancesDashboard.addItemDecoration(MarginDecoration(margin, MarginDecoration.Direction.BOTH))
        binding.addButtonVisible = homeViewModel.addButtonVisible
        binding.state = homeViewModel.dashboardState
        // Before onCreate has read the status, the layout is shown as connected.
        binding.hasConnection = hasConnection ?: true // Default initial value
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // The router gets the nav controller of each new view before any click handler below can
        // navigate.
        homeRouter.navController = findNavController()
        binding.homeAppliancesList.adapter = appliancesAdapter
        binding.homeAddApplianceButton.setOnClickListener {
            homeRouter.presentApplianceRegistration()
        }
        binding.homeRefreshButton.setOnClickListener {
            // Refresh targets the appliance the adapter currently marks as selected; the button
            // then shows a spinner in place of its icon until updateExpiredText sets its text and
            // drawable again.
            val appliance = appliancesAdapter.currentList.first { it.isSelected }
            homeViewModel.onRefreshClicked(appliance.serialNumber)
            binding.homeRefreshButton.showProgress {
                progressColorRes = com.briratia.hau.smarthome.R.color.color_button_primaryText
                binding.homeRefreshButton.hideDrawable()
            }
        }
        binding.homeOnboardingButton.setOnClickListener {
            // Does nothing while the view model has no selected appliance.
            homeViewModel.selectedAppliance?.let { startOnboarding(it) }
        }
        binding.homeAppliancesDashboard.adapter = dashboardAdapter
        binding.homeSettingsIcon.setOnClickListener { homeRouter.presentSettings() }
        setupViewModelBindings()
    }

    override fun screenName(): ScreenName.Home {
        return ScreenName.Home(this::class.java.simpleName)
    }

    private fun setupViewModelBindings() {
        // Checks are ordered: legal approval first, then analytics consent, then registration, and
        // only the first one that applies is presented for each emission.
        homeLegalViewModel.isApproveRequired.observe(viewLifecycleOwner) { isApprove ->
            when {
                isApprove -> homeRouter.presentApproveLegal()
                homeLegalViewModel.isAnalyticConsentRequired() -> homeRouter.presentAnalyticsConsent()
                homeViewModel.isShowRegistration -> homeRouter.presentApplianceRegistration()
                else -> Log.d("Legal, analytics consent or registration is not required")
            }
        }
        // appliances
        homeViewModel.appliancesLiveData.observe(viewLifecycleOwner) { state ->
            observeAppliances(state)
        }
        // controls
        homeViewModel.controlsLiveData.observe(viewLifecycleOwner) { controls ->
            observeControls(controls)
        }
        // update toggles
        homeViewModel.toggleUpdatesLiveData.observe(viewLifecycleOwner) { updates ->
            observeToggleUpdates(updates)
        }
        // Delivers connectivity changes for the lifetime of this view; observeNetworkStatus
        // filters out values equal to the last one handled.
        networkConnection.connectionStateLiveData.observe(viewLifecycleOwner) { isConnected ->
            observeNetworkStatus(isConnected)
        }
        homeViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Every view-model error is shown under the temperature-control error title, with
                // the error's localized message as the body.
                val title = R.string.dashboard_control_temperature_error_title
                val message = error.localizedMessage
                showErrorDialog(title, message)
                // Clearing the error stops the same value from being shown again when LiveData
                // re-delivers its last value to the observer of a recreated view.
                homeViewModel.resetError()
            }
        }
        // update user interface state
        homeViewModel.dashboardState.observe(viewLifecycleOwner) { state ->
            if (state is HomeStateMachine.HomeState.Expired) {
                // An Expired state puts the last update time on the refresh button and disables
                // every tile; other states are not handled here.
                updateExpiredText(state.lastUpdated)
                dashboardAdapter.changeTileStatus(false)
            }
        }
        // alarms state
        homeViewModel.hasNotifications.observe(viewLifecycleOwner) { hasActiveNotifications ->
            val activeImgResId = R.drawable.ic_alarms_active
            val inactiveImgResId = R.drawable.ic_alarms_inactive
            // When the fragment is detached, context is null and the icon is cleared rather than
            // set.
            binding.homeAlarmIcon.setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it.applicationContext, if (hasActiveNotifications) activeImgResId else inactiveImgResId
                    )
                }
            )
        }
        // alarms navigation
        binding.homeAlarmIcon.setOnClickListener {
            // Registered here alongside the settings listener, after the view-model observers have
            // been attached.
            homeRouter.presentAlarmList()
        }
        // settings navigation
        binding.homeSettingsIcon.setOnClickListener {
            homeRouter.presentSettings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("onDestroyView")
    }

    private fun observeAppliances(state: ApplianceState) {
        // Loading and Error only log; the list and tiles keep whatever they last showed.
        when (state) {
            ApplianceState.Loading -> {
                Log.i("Appliances loading is in progress...")
            }
            is ApplianceState.Loaded -> {
                Log.i("Appliances Loaded, count: ${state.appliances.size}")
                // transform list of appliance to list items
                val applianceItems = state.appliances.map { it.toListItemModel() }
                // Is -1 when no appliance is selected, in which case the list neither scrolls nor
                // loads controls.
                val selectedApplianceIndex = applianceItems.indexOfFirst { it.isSelected }
                // Taken now: the diff's callback can come after the view (and its binding) is gone
                val appliancesList = binding.homeAppliancesList
                // submit list
                appliancesAdapter.submitList(applianceItems) {
                    if (selectedApplianceIndex > -1) {
                        appliancesList.run {
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    v.removeOnLayoutChangeListener(this)
                                    val centerAppliance = CenterSmoothScroller(requireContext())
                                    // Example: for appliances A, B, C with B selected, the index
                                    // is 1 and the list smoothly scrolls to centre B.
                                    centerAppliance.targetPosition = selectedApplianceIndex
                                    appliancesList.layoutManager?.startSmoothScroll(centerAppliance)
                                }
                            })
                        }
                    }
                }
                // load controls for selected appliance
                if (selectedApplianceIndex > -1) {
                    // map keeps order, so the index found among the list items also points at the
                    // same appliance in state.appliances.
                    val appliance = state.appliances[selectedApplianceIndex]
                    homeViewModel.loadApplianceControls(appliance)
                }
            }
            is ApplianceState.Error -> {
                Log.e("Error while loading appliances: ${state.error.message}")
            }
        }
    }

    private fun observeControls(controls: List<ApplianceControl>) {
        // Controls that are not Tileable, and Undefined, yield null and are dropped, so the tile
        // list can be shorter than the control list.
        dashboardAdapter.submitList(controls.mapNotNull { createTileItem(it) })
    }

    private fun createTileItem(control: ApplianceControl): TileItem? {
        // filter tileable controls only
        if (control !is Tileable) {
            return null
        }
        // Connectivity is read at the moment each tile is built, so tiles built while offline
        // start disabled.
        val hasConnection = networkConnection.isConnected()
        // create tile drawable based on control
        return when (control) {
            is ApplianceControl.Temperature -> control.toTemperatureTile(
                unit = currentApplianceTemperatureUnit(),
                enabled = hasConnection,
                onTileClick = { (unit) ->
                    showTemperatureControl(control, unit as TemperatureUnit)
                }
            )
            is ApplianceControl.Toggle -> {
                val toggleUpdateKey = control.identifier.toHomeToggleType()
                // A pending value from a toggle request still in flight overrides the state
                // reported by the control, so the tile does not jump back. Example: control.active
                // is false, the user switched it on, pending is true, and the tile shows active
                // and animated.
                val previousToggleActive = homeViewModel.isToggleUpdatePendingActive(toggleUpdateKey)
                control.toToggleTile(
                    active = previousToggleActive ?: control.active,
                    enabled = hasConnection,
                    animated = homeViewModel.isToggleUpdateInProgress(toggleUpdateKey),
                    onTileClick = { (active) ->
                        val appliance = appliancesAdapter.getSelectedItem()
                        val serialNumber = appliance?.serialNumber?.serial
                        val toggleActive = !(active as? Boolean ?: false)
                        homeViewModel.toggleControl(control, toggleActive, serialNumber)
                        sendAnalyticsEvent(AnalyticsEvent.toggle(control.identifier.name, serialNumber, toggleActive))
                    }
                )
            }
            is ApplianceControl.BioFresh -> {
                // BioFresh tiles get no click handler here; they only show values in the selected
                // appliance's unit.
                control.toBiofreshTile(
                    unit = currentApplianceTemperatureUnit(),
                    enabled = hasConnection
                )
            }
            is ApplianceControl.IceMaker -> {
                control.toIceMakerTile(
                    enabled = hasConnection,
                    animated = homeViewModel.isToggleUpdateInProgress(HomeToggleTileType.ICE_MAKER),
                    onTileClicked = { tile -> changeIceMakerControl(control, tile) }
                )
            }
            // Undefined produces no tile.
            ApplianceControl.Undefined -> null
        }
    }

    private fun observeToggleUpdates(toggleUpdates: List<ToggleUpdateData>) {
        // Each update is applied to its matching tile in place, without resubmitting the list, and
        // then completion is reported to the view model.
        Log.d("toggleUpdates: $toggleUpdates")
        // update toggle tiles in dashboard
        toggleUpdates.forEach { updateData ->
            dashboardAdapter.updateToggle(updateData)
        }
        homeViewModel.toggleUpdateCompleted()
    }

    private fun observeNetworkStatus(hasConnection: Boolean) {
        // The first emission that equals the value read in onCreate is ignored. Example: onCreate
        // saw false and then true arrives, so tiles are enabled, appliances are reloaded and the
        // layout flag is updated.
        if (this.hasConnection != hasConnection) {
            Log.d("Network status changed, has connection = $hasConnection")
            // While the dashboard is Expired, tiles stay disabled even after the connection
            // returns; only the Expired handling and a new state change that.
            val isExpired = homeViewModel.dashboardState.value is HomeStateMachine.HomeState.Expired
            if (!isExpired) {
                dashboardAdapter.changeTileStatus(hasConnection)
            }
            if (hasConnection) {
                // try to reload appliances/controls after connection restored
                homeViewModel.loadAppliances()
            }
            this.hasConnection = hasConnection
            // The field and the binding are both updated, so the next comparison and the layout
            // agree.
            binding.hasConnection = hasConnection
        }
    }

    private fun showTemperatureControl(control: ApplianceControl.Temperature, applianceUnit: TemperatureUnit) {
        // The builder fills the dialog's parameters from the control; serial is null when no
        // appliance is selected.
        TemperatureDialogFragment.show(this) {
            targetTemp = control.target
            zone = control.identifier
            minTemp = control.min
            maxTemp = control.max
            endpoint = control.endpoint
            unit = applianceUnit.symbol
            val appliance = appliancesAdapter.currentList.firstOrNull { it.isSelected }
            serial = appliance?.serialNumber?.serial
        }
    }

    private fun changeIceMakerControl(control: ApplianceControl.IceMaker, tile: TileItem.IceMaker) {
        val appliance = appliancesAdapter.currentList.firstOrNull { it.isSelected }
        val serialNumber = appliance?.serialNumber?.serial
        // Nothing happens when there is no selected appliance or its serial is blank.
        if (serialNumber.isNullOrBlank()) {
            return
        }
        // Tiles with hasMaxIce open a dialog for choosing the mode. Otherwise the mode is flipped:
        // ON becomes OFF, and any other mode becomes ON.
        if (tile.hasMaxIce) {
            showIceMakerControl(serialNumber, control, tile)
        } else {
            // simple switching of On/Off ice maker mode
            val toggleMode = if (control.currentMode == IceMakerMode.ON) IceMakerMode.OFF else IceMakerMode.ON
            homeViewModel.toggleControl(control, toggleMode, serialNumber)
        }
    }

    private fun showIceMakerControl(serial: String, control: ApplianceControl.IceMaker, tile: TileItem.IceMaker) {
        // The dialog gets the serial and the control's endpoint, plus the tile's current mode and
        // tile mode, not the control's.
        val params = IceMakerControlDialogParams(serial, control.endpoint, tile.currentMode, tile.tileMode)
        IceMakerControlDialogFragment.show(this, params)
    }

    private fun startOnboarding(appliance: Appliance) {
        // An appliance without information counts as UNDEFINED. Only models whose onboardingType
        // is "SDB_ONBOARDING" go through the router flow; every other model opens the onboarding
        // dialog.
        val model = appliance.information?.model ?: ModelType.UNDEFINED
        if (model.onboardingType() == "SDB_ONBOARDING") {
            sdbOnboarding(appliance)
        } else {
            cmOnboarding(appliance)
        }
    }

    @Suppress("unused")
    private fun displayOnboardingTestingDialog(appliance: Appliance, modelType: ModelType) {
        val connectivitySolutionType = appliance.information?.connectivitySolutionType ?: ConnectivitySolutionType.UNKNOWN
        val message = buildString {
            append("ModelType = ${modelType.apiKey}\n")
            append("ConnectivitySolutionType = ${connectivitySolutionType.apiKey}\n")
            append("DetectedOnboarding = ${modelType.onboardingType()}")
        }
        val clickListener = DialogInterface.OnClickListener { _, _ -> sdbOnboarding(appliance) }

        AlertDialog.Builder(requireContext())
            .setTitle("Select onboarding")
            .setMessage(message)
            .setPositiveButton("SDB Onboarding", clickListener)
            .setNeutralButton("CM Onboarding") { _, _ -> cmOnboarding(appliance) }
            .create()
            .show()
    }

    private fun sdbOnboarding(appliance: Appliance) {
        val serialNumber = appliance.serialNumber.serial
        // This path always starts a first onboarding, whatever state the appliance is in.
        val onboardingMode = OnboardingMode.FIRST_ONBOARDING
        // Missing information falls back to the UNDEFINED design id and the UNKNOWN connectivity
        // solution, the same fallbacks cmOnboarding uses.
        val displayDesignId = appliance.information?.displayDesignId ?: DisplayDesignId.UNDEFINED
        val connectivitySolutionType = appliance.information?.connectivitySolutionType ?: ConnectivitySolutionType.UNKNOWN
        homeRouter.startOnboarding(serialNumber, onboardingMode, displayDesignId, connectivitySolutionType)
    }

    private fun cmOnboarding(appliance: Appliance) {
        val serialNumber = appliance.serialNumber.serial
        val displayDesignId = appliance.information?.displayDesignId ?: DisplayDesignId.UNDEFINED
        val connectivitySolutionType = appliance.information?.connectivitySolutionType ?: ConnectivitySolutionType.UNKNOWN
        // Shown as a dialog over this fragment rather than through the router, and given the top
        // system inset.
        OnboardingDialogFragment.show(this, serialNumber, true, displayDesignId, connectivitySolutionType, systemTopInset)
    }

    private fun updateExpiredText(lastUpdated: Date) {
        // The timestamp is formatted from epoch milliseconds and inserted into the refresh
        // button's string resource.
        val lastUpdateText = lastUpdated.time.toDateTimeString()
        val title = getString(R.string.dashboard_main_button_refresh, lastUpdateText)
        val spannableTitle = SpannableString(title)
        val delimiterIndex = title.indexOf('\n')
        // The first line is enlarged only when the title contains a newline after its first
        // character; -1 (no newline) and 0 both skip it. Example: a newline at index 7 scales
        // characters 0 to 6 to 1.3 times their size.
        if (delimiterIndex > 0) {
            val sizeForFirstLine = 1.3f
            spannableTitle.setSpan(
                RelativeSizeSpan(sizeForFirstLine), 0, delimiterIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.homeRefreshButton.run {
            text = spannableTitle
            // Shows the button's drawable again, which the refresh click had hidden while the
            // spinner ran.
            showDrawable(com.briratia.hau.smarthome.R.color.color_button_primaryText)
        }
    }

    private fun currentApplianceTemperatureUnit(): TemperatureUnit {
        // The unit comes from the selected appliance in the last Loaded state; while loading, on
        // error or with no selection, it falls back to Celsius.
        val loadedState = homeViewModel.appliancesLiveData.value as? ApplianceState.Loaded
        return loadedState?.appliances?.firstOrNull { it.isSelected }?.temperatureUnit ?: TemperatureUnit.CELSIUS
    }
}
