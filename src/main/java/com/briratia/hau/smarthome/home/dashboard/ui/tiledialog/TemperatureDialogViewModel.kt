/*
 * Backs a temperature dialog. It sends a chosen temperature through the inherited setControl and
 * converts between temperatures and slider percentages over the inclusive range minTemp to
 * maxTemp.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import androidx.lifecycle.LiveData

import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlRequest
import com.briratia.hau.smarthome.core.appliances.control.domain.usecase.SetControlUseCase
import com.briratia.hau.smarthome.core.extensions.percentageToValue
import com.briratia.hau.smarthome.core.extensions.valueToPercentage

import io.reactivex.Scheduler

class TemperatureDialogViewModel(
    private val serialNumber: String?,
    private val endpoint: String,
    private val minTemp: Short,
    private val maxTemp: Short,
    private val initialTemp: Short,
    setControlUseCase: SetControlUseCase,
    backgroundScheduler: Scheduler,
    mainScheduler: Scheduler
) : ControlDialogViewModel(setControlUseCase, backgroundScheduler, mainScheduler) {

    /**
     * Built once, on first use. The range is inclusive at both ends, so minTemp 2 and maxTemp 8
     * give 2..8.
     */
    private val tempRange: IntRange by lazy { IntRange(minTemp.toInt(), maxTemp.toInt()) }

    /**
     * serialNumber may be null and is passed on to setControl as it is.
     */
    fun setTemperature(value: Short): LiveData<SetControlState> {
        return setControl(
            serialNumber,
            ControlRequest.Temperature(value, endpoint)
        )
    }

    fun temperatureToPercentage(targetTemp: Short) = tempRange.valueToPercentage(targetTemp.toInt())

    fun percentageToTemperature(percentage: Int) = tempRange.percentageToValue(percentage).toShort()

    /**
     * Both limits count as in range, so 2 and 8 pass for 2..8.
     */
    fun isTemperatureInRange(newTemp: Short) = newTemp in tempRange

    /**
     * Compares only against the temperature the dialog opened with.
     */
    fun isNewTemperatureSelected(newTemp: Short) = initialTemp != newTemp
}
