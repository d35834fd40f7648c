/*
 * Checks that AppInfoActivity, after Robolectric's full create, start and resume setup, shows its
 * title string as the activity title and shows the version label followed by the version text.
 */
package com.alvodex;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alvodex.Activity.AppInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {

    @Test
    public void showsTitleAndVersion() {
        AppInfoActivity activity = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        assertEquals(activity.getString(R.string.help_appInfo_title), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.help_appInfo_version) + " 1.5.1",
                ((TextView) activity.findViewById(R.id.txtView_appVersion)).getText().toString());
    }
}
