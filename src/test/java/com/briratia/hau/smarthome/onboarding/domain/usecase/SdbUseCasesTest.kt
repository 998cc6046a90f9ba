package com.briratia.hau.smarthome.onboarding.domain.usecase

import com.briratia.hau.smarthome.AppTestHost
import com.briratia.hau.smarthome.core.network.WifiSecurityType
import com.briratia.hau.smarthome.onboarding.injection.onboardingDataModule
import com.briratia.hau.smarthome.onboarding.ui.injection.onboardingDomainModule
import com.briratia.hau.smarthome.stubs.ConnectivityModuleServer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the talk with the appliance's Wi-Fi module (SdbEndpoint), through the use cases as
 * the app wires them, against the module stand-in (on a background thread, as the app calls them).
 */
@RunWith(RobolectricTestRunner::class)
class SdbUseCasesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() {
            AppTestHost.beforeAppStarts()
        }
    }

    private val module = ConnectivityModuleServer("940010039")
    private val koin get() = KoinContextHandler.get()

    @Before
    fun setUp() {
        System.setProperty(ConnectivityModuleServer.URL_PROPERTY, module.url())
        loadKoinModules(listOf(onboardingDataModule, onboardingDomainModule))
    }

    @After
    fun tearDown() {
        module.close()
        AppTestHost.afterTest()
    }

    @Test
    fun theModulesNetworksComeStrongestFirst() {
        // addNetwork takes an SSID, an absent BSSID, a signal strength and a security code. The
        // networks are added out of order so that the sort shows.
        module.addNetwork("Far", null, -80, 3).addNetwork("Near", null, -45, 0).addNetwork("Middle", null, -60, 1)

        val networks = koin.get<GetProvisioningWifiUseCase>().execute().subscribeOn(Schedulers.io()).blockingFirst()

        // Sorted by signal: -45, then -60, then -80.
        assertEquals(listOf("Near", "Middle", "Far"), networks.map { it.ssid })
        // Codes 0, 1 and 3 come back as these types.
        assertEquals(listOf(WifiSecurityType.NONE, WifiSecurityType.WEP, WifiSecurityType.WPA2), networks.map { it.security })
    }

    @Test
    fun credentialsReachTheModuleWithSecurityAsNumberAndTheToken() {
        koin.get<TransmitDataToSdbUseCase>().execute("HomeNet", "secret-1", WifiSecurityType.WPA2, "token-1").subscribeOn(Schedulers.io()).blockingAwait()

        val credentials = module.credentials()
        assertEquals("HomeNet", credentials["ssid"])
        assertEquals("secret-1", credentials["password"])
        assertEquals(3.0, credentials["security"])
        assertEquals("token-1", credentials["stt"])
    }

    @Test
    fun aSecuredNetworkWithoutPasswordNeverReachesTheModule() {
        // blockingGet on the Completable returns its error, or null when it completes.
        val error = koin.get<TransmitDataToSdbUseCase>().execute("HomeNet", " ", WifiSecurityType.WPA2, "token-1").subscribeOn(Schedulers.io()).blockingGet()

        // A password of one space counts as none for a secured network.
        assertEquals(IllegalArgumentException::class.java, error?.javaClass)
        assertNull(module.credentials())
    }

    @Test
    fun emptyCredentialsResetTheModule() {
        koin.get<TransmitDataToSdbUseCase>().execute("Open", null, WifiSecurityType.NONE, "token-1").subscribeOn(Schedulers.io()).blockingAwait()

        koin.get<SendEmptyCredentialsUseCase>().execute().subscribeOn(Schedulers.io()).blockingAwait()

        assertNull(module.credentials())
        // One reset after the earlier transmit, and the stored credentials are gone.
        assertEquals(1, module.resets())
    }
}
