package com.alvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.NightPrefs;

import com.alvodex.Activity.AppIntroSlide1Activity;
import com.alvodex.Activity.AppIntroSlide2Activity;
import com.alvodex.Activity.AppIntroSlide3Activity;
import com.alvodex.Activity.HelpActivity;
import com.alvodex.Activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest registers for MAIN/LAUNCHER, as a launcher does. */
    static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void clickMenuEntry(Activity activity, int position) {
        RecyclerView menu = activity.findViewById(R.id.navList);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void drawerEntriesOpenSettingsAndHelp() throws Exception {
        new NightPrefs(RuntimeEnvironment.getApplication());
        NightPrefs.setFirstTimeLaunch(false);
        Activity main = launch();

        clickMenuEntry(main, 1);
        assertEquals(SettingsActivity.class.getName(), nextStarted(main));
        clickMenuEntry(main, 2);
        assertEquals(HelpActivity.class.getName(), nextStarted(main));
        clickMenuEntry(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void introSlidesShowOnTheFirstLaunchOnly() throws Exception {
        Activity first = launch();
        // Started as one stack with slide 1 on top; the shadow hands back the newest first.
        assertEquals(AppIntroSlide1Activity.class.getName(), nextStarted(first));
        assertEquals(AppIntroSlide2Activity.class.getName(), nextStarted(first));
        assertEquals(AppIntroSlide3Activity.class.getName(), nextStarted(first));
        assertFalse(NightPrefs.isFirstTimeLaunch());

        ShadowActivity second = shadowOf(launch());
        assertNull(second.getNextStartedActivity());
    }
}
