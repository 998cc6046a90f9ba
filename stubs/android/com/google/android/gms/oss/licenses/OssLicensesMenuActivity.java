// STAND-IN: play-services-oss-licenses is not served to this build. This is a plain stand-in for its
// OssLicensesMenuActivity with only the members the app calls (profile/help/HelpRouter): the static
// setActivityTitle and the activity that HelpRouter starts, which shows that title.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {

    private static String activityTitle;

    /** Sets the title of the licences screens started from now on. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
    }
}
