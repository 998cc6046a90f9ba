/*
 * Checks that mapping remote control models to domain controls drops an entry whose type string is
 * unknown and keeps the rest. Here only the "toggle" entry survives, as an
 * ApplianceControl.Toggle.
 */
package com.briratia.hau.smarthome.core.appliances.control

import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.ApplianceControlDataModel
import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.extensions.toDomainModel
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApplianceControlMappingTest {

    /**
     * Every field except the type is fixed, so the type alone decides whether a control is kept.
     */
    private fun control(type: String) =
        ApplianceControlDataModel(type, "toggles/supercool", null, null, null, null, "supercool", true, null, null, null)

    @Test
    fun `a control type the app does not know is dropped, the others are kept`() {
        val controls = listOf(control("somethingNew"), control("toggle")).toDomainModel()

        assertEquals(1, controls.size)
        assertTrue(controls.single() is ApplianceControl.Toggle)
    }
}
