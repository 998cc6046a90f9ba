/*
 * The three outcomes of SerialNumber.status: too few digits, a passing check digit, or rejected.
 */
package com.briratia.hau.smarthome.core

enum class SerialStatus {
    INCOMPLETE,
    VALID,
    INVALID
}
