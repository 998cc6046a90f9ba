/*
 * Koin definition that fetches the platform NotificationManager from the Android context Koin was
 * started with; without that context, androidContext() throws at lookup.
 */
package com.briratia.hau.smarthome.core.injection

import android.app.NotificationManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationManagerFactory : (Scope, DefinitionParameters) -> NotificationManager {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationManager =
		scope.androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
