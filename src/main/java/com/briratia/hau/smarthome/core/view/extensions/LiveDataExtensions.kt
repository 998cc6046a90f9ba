/*
 * Reads a LiveData's current value, throwing when it is null.
 */
package com.briratia.hau.smarthome.core.view.extensions

import androidx.lifecycle.LiveData

val <T> LiveData<T>.requireValue: T
	get() = value!!
