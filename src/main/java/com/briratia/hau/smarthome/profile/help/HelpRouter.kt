/*
 * Opens the Play Services open-source licenses menu from the given activity, titled from a string
 * resource; any exception raised while setting it up or starting it is recorded in Crashlytics
 * rather than thrown.
 */
package com.briratia.hau.smarthome.profile.help

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briratia.hau.smarthome.core.ui.router.BaseRouter
import com.briratia.hau.smarthome.profile.R

class HelpRouter : BaseRouter() {

    fun presentOpenSourceLicenses(activity: FragmentActivity) {
        val title = activity.getString(R.string.settings_oss_title)

        try {
            // The title is set statically on the menu activity class, so it must come before the
            // activity is started.
            OssLicensesMenuActivity.setActivityTitle(title)
            val intent = Intent(activity, OssLicensesMenuActivity::class.java)
            activity.startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
