package com.briratia.hau.smarthome.core

import org.junit.Assert.assertEquals
import org.junit.Test

class SerialNumberTest {

    @Test
    fun `check digit decides between valid and invalid, short input is incomplete`() {
        // 1,3,5,7 + 3 * (2,4,6,8) = 16 + 60 = 76, so the check digit is 4
        assertEquals(SerialStatus.VALID, SerialNumber("1234567.84").status)
        assertEquals(SerialStatus.INVALID, SerialNumber("1234567.85").status)
        assertEquals(SerialStatus.INCOMPLETE, SerialNumber("1234567.8").status)
        // A letter is no digit, even where its value (A = 10) would give a matching check digit
        assertEquals(SerialStatus.INVALID, SerialNumber("A234567.85").status)
    }
}
