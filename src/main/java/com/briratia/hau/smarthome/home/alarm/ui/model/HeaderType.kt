/*
 * Names three alarm header states; the enum itself holds no behavior.
 */
package com.briratia.hau.smarthome.home.alarm.ui.model

enum class HeaderType {
    OPEN,
    OPEN_WITHOUT_CLEAR,
    DONE
}
