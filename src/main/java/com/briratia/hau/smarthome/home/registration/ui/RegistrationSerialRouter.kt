/*
 * Turns the serial screen's outcomes into navigation. Each present method logs and passes a
 * direction from RegistrationSerialFragmentDirections, carrying the ApplianceInfo, to the
 * inherited tryToNavigate.
 */
package com.briratia.hau.smarthome.home.registration.ui

import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.core.ui.router.BaseRouter
import com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo

/**
 * Navigation management class for appliance serial steps
 */
class RegistrationSerialRouter : BaseRouter()
{

	///////////////////////////////////////////////////////////////
	// Navigate to
	//
	fun presentRegisterNameScreen(applianceInfo: ApplianceInfo)
	{
		Log.i("Present register nickname")
		// Called by the fragment once registration succeeds.
		tryToNavigate(RegistrationSerialFragmentDirections.actionRegisterApplianceName(applianceInfo))
	}

	fun presentOldSdbLinkScreen(applianceInfo: ApplianceInfo)
	{
		Log.i("Present the old SDB link")
		// Called by the fragment for an Obsolete registration error.
		tryToNavigate(RegistrationSerialFragmentDirections.actionOldSdbLink(applianceInfo))
	}
}
