/*
 * Runs a Wi-Fi onboarding flow inside a full-height bottom sheet whose ViewPager2 pages follow the
 * states of OnboardingViewModel. show() stores the arguments, onCreateDialog keeps the dialog, and
 * onCreateView inflates the binding and picks a provisional state. onViewCreated then sizes the
 * sheet, sets up the adapter, page callback and tab dots, and observes stateLiveData. Each
 * observed state scrolls to the page that OnboardingSetup.stateMap gives for it, swaps a fragment
 * into a pager slot, or calls back into the view model. Page selections flow back to the view
 * model as swipe and connect calls, and dismiss() logs the analytics end event whose success flag
 * the Error and Finished states set.
 */
package com.briratia.hau.smarthome.onboarding.ui.legacy

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.briratia.hau.smarthome.core.analytics.domain.Analytics
import com.briratia.hau.smarthome.core.analytics.domain.model.AnalyticsEvent
import com.briratia.hau.smarthome.core.analytics.domain.model.ScreenName
import com.briratia.hau.smarthome.core.analytics.domain.model.setSuccess
import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.delegation.argument
import com.briratia.hau.smarthome.core.delegation.autoCleared
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.smarthome.core.view.extensions.bottomSheetView
import com.briratia.hau.smarthome.onboarding.R
import com.briratia.hau.smarthome.onboarding.databinding.DialogFragmentOnboardingBinding
import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingSetup
import com.briratia.hau.smarthome.onboarding.ui.legacy.injection.injectOnboardingFeatures
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingConnectAccessPoint
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingConnectManually
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingError
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine.State
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The close button and the back press both open the abort confirmation instead of closing the
 * sheet directly.
 */
class OnboardingDialogFragment : BottomSheetDialogFragment(), DismissableDialog {

    companion object {
        /**
         * Used as the fragment transaction tag when the sheet is shown.
         */
        private const val TAG = "OnboardingModal"

        fun show(
            parent: Fragment,
            serialNumber: String,
            firstOnboarding: Boolean,
            displayDesignId: DisplayDesignId,
            connectivitySolutionType: ConnectivitySolutionType,
            topInset: Int
        ) {
            // The argument delegates are filled before show(), so the sheet reads them once it is
            // created. It is added to the parent's parentFragmentManager, which makes it a sibling
            // of parent rather than a child.
            OnboardingDialogFragment().apply {
                this.serialNumber = serialNumber
                this.firstOnboarding = firstOnboarding
                this.displayDesignId = displayDesignId
                this.connectivitySolutionType = connectivitySolutionType
                this.topInset = topInset
            }.show(parent.parentFragmentManager.beginTransaction(), TAG)
        }
    }

    /**
     * The view model is created with the serial number and onboarding flag from the arguments. Its
     * state machine starts at Tutorial1 only where OnboardingSetup has that page: a first
     * onboarding of an INTEGRATABLE module.
     */
    internal val vm: OnboardingViewModel by viewModel {
        parametersOf(serialNumber, firstOnboarding && connectivitySolutionType == ConnectivitySolutionType.INTEGRATABLE)
    }

    internal var binding by autoCleared<DialogFragmentOnboardingBinding>()
    private val analytics: Analytics by inject()

    var serialNumber by argument<String>()
    var firstOnboarding by argument<Boolean>()
    var displayDesignId by argument<DisplayDesignId>()
    var connectivitySolutionType by argument<ConnectivitySolutionType>()
    var topInset by argument<Int>()
    /**
     * Set to a provisional value in onCreateView and then replaced by every observed state.
     * onResume reads it, which works because onCreateView has run by then.
     */
    private lateinit var currentState: State

    /**
     * Lazy because the argument delegates can only be read after construction. It is the
     * first-onboarding or Wi-Fi-change variant, chosen by firstOnboarding.
     */
    private val startEvent by lazy {
        if (firstOnboarding) {
            AnalyticsEvent.onboardingStart(deviceId = serialNumber)
        } else {
            AnalyticsEvent.settingsChangeWifiStart(deviceId = serialNumber)
        }
    }

    /**
     * One lazily created instance that starts as failed. The observer flips it with setSuccess and
     * dismiss() logs it, so the flag the user ends with is the one that gets reported.
     */
    private val endEvent by lazy {
        if (firstOnboarding) {
            AnalyticsEvent.onboardingEnd(deviceId = serialNumber, isSuccess = false)
        } else {
            AnalyticsEvent.settingsChangeWifiEnd(deviceId = serialNumber, isSuccess = false)
        }
    }

    /**
     * needPermissions is taken from vm.hasPermissions() once, on first access (through the adapter
     * in onViewCreated), which fixes the page list. The page callback asks hasPermissions() again
     * on each selection.
     */
    internal val onboardingSetup by lazy {
        OnboardingSetup(
            isFirstOnboarding = firstOnboarding,
            needPermissions = !vm.hasPermissions(),
            displayDesignId = displayDesignId,
            connectivitySolutionType = connectivitySolutionType
        )
    }

    /**
     * Built from the page list of onboardingSetup, so the pages are decided when the adapter is
     * first read.
     */
    private val adapter by lazy { OnboardingAdapter(this, onboardingSetup.pages) }
    private lateinit var dialog: BottomSheetDialog
    internal val handler = Handler(Looper.getMainLooper())

    init {
        // Runs at construction, before the first read of the Koin-backed vm and analytics
        // delegates.
        injectOnboardingFeatures()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog exists, because onCreateDialog passes the
        // resulting theme to the BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.OnboardingBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogFragmentOnboardingBinding.inflate(inflater, container, false).also {
            binding = it

            it.onboardingCloseButton.setOnClickListener {
                showAbortDialog()
            }

            // Provisional only: the first value from stateLiveData replaces it.
            currentState = if (firstOnboarding) {
                State.Tutorial1
            } else {
                State.Tutorial2
            }
        }.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()

        // Overrides back so it asks for confirmation. The instance is kept in the dialog field for
        // the full-height setup and for the drag callback.
        return object : BottomSheetDialog(context, theme) {
            override fun onBackPressed() {
                showAbortDialog()
            }
        }.also { dialog ->
            this.dialog = dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("onViewCreated")
        // Only registers an on-show listener, so the height is applied when the dialog appears and
        // not here.
        setupFullHeight(topInset)
        setupPageAdapter()
        setupPageChangedListener()
        setupCurrentPageLayout()
        observeOnboardingState()

        // enable expansion and deactivate drag to collapse
        BottomSheetBehavior.from(binding.root.parent as View).apply {
            // Whenever the user starts dragging, the state is forced back to expanded, so a drag
            // cannot collapse the sheet.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
        // Logged each time the view is created, so a recreated view logs the start event again.
        analytics.logEvent(startEvent)
    }

    override fun onResume() {
        super.onResume()
        Log.d("onResume")
        val simpleName = javaClass.simpleName
        val screenViewEvent = ScreenName.Onboarding(simpleName).getScreenViewEvent()

        analytics.logEvent(screenViewEvent)

        // Each time the fragment resumes while the flow is in ManualConnect, the view model is
        // asked to verify the manual connection.
        if (currentState is State.ManualConnect) {
            vm.verifyManualConnection()
        }
    }

    /**
     * Every path through here logs the end event with whatever success flag the observer last set.
     * The Aborted branch calls dismissAllowingStateLoss() directly and so does not pass through
     * here.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
        analytics.logEvent(endEvent)
    }

    fun hideAbortButton() {
        binding.onboardingCloseButton.isVisible = false
    }

    internal fun showAbortDialog() {
        // Picks the title and description pair: abort-onboarding texts for a first onboarding,
        // abort-change texts otherwise.
        val (onboardingStrTitle, onboardingStrDescription) = if (firstOnboarding) {
            R.string.onboarding_general_abortdialog_title to R.string.onboarding_general_abortdialog_description
        } else {
            R.string.onboarding_general_abortchangedialog_title to R.string.onboarding_general_abortchangedialog_description
        }
        val dialog = PositiveNegativeRoundedAlertDialog.newInstance(
            titleRes = onboardingStrTitle,
            messageRes = onboardingStrDescription,
            positiveButtonRes = R.string.general_dialog_yes,
            negativeButtonRes = R.string.general_dialog_no
        )

        // Confirming tells the view model to abort and then closes the sheet through dismiss(),
        // which logs the end event.
        dialog.onPositiveClick = View.OnClickListener {
            vm.abort()
            dismiss()
        }

        dialog.onNegativeClick = View.OnClickListener {
            dialog.dismiss()
        }

        // Shown on childFragmentManager, so the confirmation belongs to this sheet.
        dialog.show(childFragmentManager, "AbortDialog")
    }

    /**
     * Forwards the permission dialog result to the view model, which decides the next state.
     */
    fun moveToConnect() {
        vm.onPermissionDialogAllowed()
    }

    fun moveToManualConnect() {
        vm.onPermissionDialogDenied()
    }

    private fun setupPageAdapter() {
        binding.onboardingViewPager.adapter = adapter
    }

    private fun observeOnboardingState() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Some states
        // only move the pager, some swap a fragment into a slot, and some trigger view model work
        // whose result arrives as a later state.
        vm.stateLiveData.observe(viewLifecycleOwner, { state ->
            Log.d("observed state: ${state.javaClass.simpleName}")
            currentState = state
            when (state) {
                is State.ManualConnect -> {
                    swapToConnectManuallyScreen()

                    // When showScreenImmediate is false the slot content changes but the pager
                    // stays on its current page.
                    if (state.showScreenImmediate) {
                        showCurrentItem(state)
                    }
                }

                is State.Aborted -> {
                    dismissAllowingStateLoss()
                }
                is State.Connect -> {
                    swapToConnectScreen()

                    if (state.showScreenImmediate) {
                        showCurrentItem(state)
                    }
                }
                is State.ConnectedManually -> {
                    swapToConnectScreen()
                    // The connect slot is restored before the view model is told about the manual
                    // connection.
                    vm.onManualConnect()
                }
                State.ManualConnectVerify -> {
                    swapToConnectManualVerifyScreen()
                }

                is State.FetchWifi -> {
                    vm.fetchWifiNetworks()
                }

                is State.Reconnect -> {
                    vm.reconnect()
                }
                is State.CheckStatus -> {
                    vm.checkOnboardingStatus()
                }
                is State.Error -> {
                    // Marks the shared end event as failed, so a later dismiss() reports failure.
                    endEvent.setSuccess(false)
                    // Only TIMEOUT and FETCH_FAILED swap in the error page, and TIMEOUT shows it
                    // as a timeout. Other errors only mark the end event as failed.
                    listOf(OnboardingErrorType.TIMEOUT, OnboardingErrorType.FETCH_FAILED).let { errors ->
                        if (errors.contains(state.error)) {
                            swapToErrorScreen(isTimeout = state.error == OnboardingErrorType.TIMEOUT)
                        }
                    }
                }
                State.Finished -> {
                    // Marks the shared end event as successful before moving to the final page.
                    endEvent.setSuccess(true)
                    showCurrentItem(state)
                }
                State.ChooseWifi, State.Permission, State.SendCredentials, State.Tutorial1, State.Tutorial2 -> {
                    showCurrentItem(state)
                }
            }
        })
    }

    private fun showCurrentItem(onboardingState: OnboardingStateMachine.State) {
        // Looks up the page index by the state's class. A class missing from stateMap falls back
        // to 0, the first page; for example, if Finished maps to 6, the pager moves to page 6.
        val position = onboardingSetup.stateMap[onboardingState::class] ?: 0

        val page = onboardingSetup.pages[position].first.javaClass.simpleName
        Log.d("position = $position; page = $page")

        with(binding.onboardingViewPager) {
            // This programmatic move also fires onPageSelected, which runs the swipe and connect
            // logic below.
            setCurrentItem(position)
        }
    }

    private fun setupPageChangedListener() {
        binding.onboardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at 0 to match the pager's initial page, and is used to tell forward moves
            // from backward ones.
            var previousPosition = 0

            override fun onPageSelected(position: Int) {
                Log.d("onPageSelected: $position")
                val nbrPages = onboardingSetup.pages.size

                // Once either of the last two pages is selected the tab dots are hidden; with 8
                // pages that is positions 6 and 7. Nothing here shows them again.
                if (position == nbrPages - 2 || position == nbrPages - 1) {
                    // hide tablayout at end pages
                    binding.onboardingTabLayout.isVisible = false
                }

                with(binding.onboardingViewPager) {
                    // A selection counts as a swipe only while user input is enabled. Moves made
                    // while input is disabled update previousPosition without notifying the view
                    // model.
                    if (isUserInputEnabled) {
                        if (previousPosition < position) {  // swipe next
                            vm.onUserSwipeNext()
                        } else if (previousPosition > position) {  // swipe previous
                            vm.onUserSwipePrevious()
                        }
                    }

                    previousPosition = position
                    // Swiping stays enabled only before connectPosition, or one page earlier
                    // without permissions; with connectPosition 4, pages 0–3 or 0–2 allow it. The
                    // flag is set after the swipe check, so it governs the next selection.
                    isUserInputEnabled = position < if (vm.hasPermissions()) onboardingSetup.connectPosition else onboardingSetup.connectPosition - 1
                }

                // Reaching the connect page by any route, by swipe or by code, starts the
                // connection.
                if (position == onboardingSetup.connectPosition) {
                    vm.connect()
                }
            }
        })
    }

    private fun setupCurrentPageLayout() {
        with(binding.onboardingTabLayout) {
            // Creates one tab per page and leaves the tabs unconfigured, so they act only as
            // position dots.
            TabLayoutMediator(this, binding.onboardingViewPager) { _, _ -> }
                .attach()

            /* Hide last tab layout items because actually there is no corresponding OnBoardingPage */
            getTouchables().let { dots ->
                dots[dots.size - 2].isVisible = false
                dots[dots.size - 1].isVisible = false
            }

            // Dropping the listeners and disabling the dots means tapping a dot cannot change the
            // page.
            clearOnTabSelectedListeners()
            touchables.forEach { touchedDot ->
                touchedDot.isEnabled = false
            }
        }
    }

    private fun swapToConnectManuallyScreen() {
        // Puts a new manual-connect fragment, carrying the view model's current ssid, into the
        // ManualConnect slot (or slot 0 if that state is unmapped).
        val stateOfFragment = OnboardingStateMachine.State.ManualConnect::class
        adapter.swapFragment(
            onboardingSetup.stateMap[stateOfFragment] ?: 0,
            OnboardingConnectManually.newInstance {
                ssid = vm.ssid
            } to 99L
        )
    }

    private fun swapToConnectManualVerifyScreen() {
        // The verifying variant goes into the same Connect slot and is paired with the same
        // connectPosition value as the connecting variant, so only the fragment differs.
        val stateOfFragment = OnboardingStateMachine.State.Connect::class
        adapter.swapFragment(
            onboardingSetup.stateMap[stateOfFragment] ?: 0,
            OnboardingConnectAccessPoint.verifyingConnection() to onboardingSetup.connectPosition.toLong()
        )
    }

    private fun swapToConnectScreen() {
        val stateOfFragment = OnboardingStateMachine.State.Connect::class
        adapter.swapFragment(
            onboardingSetup.stateMap[stateOfFragment] ?: 0,
            OnboardingConnectAccessPoint.connecting() to onboardingSetup.connectPosition.toLong()
        )
    }

    private fun swapToErrorScreen(isTimeout: Boolean) {
        // Replaces the Error slot with an error page that is told whether the failure was a
        // timeout.
        val stateOfFragment = OnboardingStateMachine.State.Error::class
        adapter.swapFragment(
            onboardingSetup.stateMap[stateOfFragment] ?: 0,
            OnboardingError.newInstance {
                timeout = isTimeout
            } to 97L
        )
    }

    private fun setupFullHeight(topInset: Int) { // TODO simplify (only show bottom sheet view, no need to set behavior etc. ...)
        // Without a dialog instance there is nothing to size, and the sheet keeps its default
        // height.
        if (!this::dialog.isInitialized) return
        dialog.setOnShowListener { di ->
            (di as BottomSheetDialog).bottomSheetView<FrameLayout>()?.let { bsd ->

                val behavior = BottomSheetBehavior.from(bsd)
                val layoutParams = bsd.layoutParams

                // If the context is not an AppCompatActivity, display is null and outMetrics keeps
                // its default values.
                val display = (context as? AppCompatActivity)?.windowManager?.defaultDisplay

                val outMetrics = DisplayMetrics()
                display?.getMetrics(outMetrics)

                val systemWindowHeight: Int = outMetrics.heightPixels

                Log.d("systemWindowHeight = $systemWindowHeight; topInset = $topInset")

                // Leaves room for the caller's top inset; for example, a 2400 px display with
                // topInset 96 gives a 2304 px sheet.
                val windowHeight = systemWindowHeight - topInset

                layoutParams?.height = windowHeight
                bsd.layoutParams = layoutParams

                // Opened fully expanded and not hideable, so the sheet cannot be swiped away.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
            }
        }
    }
}
