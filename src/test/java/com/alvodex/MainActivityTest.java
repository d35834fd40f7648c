/*
 * Launches the activity that the manifest registers for MAIN/LAUNCHER, through Host.launch. It
 * checks where the drawer entries lead and that the intro slides are started only while the
 * NightPrefs first-launch flag is set.
 */
package com.alvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.theme.NightPrefs;

import com.alvodex.Activity.AppIntroSlide1Activity;
import com.alvodex.Activity.AppIntroSlide2Activity;
import com.alvodex.Activity.AppIntroSlide3Activity;
import com.alvodex.Activity.HelpActivity;
import com.alvodex.Activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void drawerEntriesOpenSettingsAndHelp() throws Exception {
        // The first-launch flag is cleared before launch, so no slide intents sit in the started
        // queue ahead of the menu's intents.
        new NightPrefs(RuntimeEnvironment.getApplication());
        NightPrefs.setFirstTimeLaunch(false);
        Activity main = Host.launch();

        Host.clickMenuEntry(main, 1);
        assertEquals(SettingsActivity.class.getName(), Host.nextStarted(main));
        Host.clickMenuEntry(main, 2);
        assertEquals(HelpActivity.class.getName(), Host.nextStarted(main));
        // Entry 0 is the launching screen itself, so nothing is started.
        Host.clickMenuEntry(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void introSlidesShowOnTheFirstLaunchOnly() throws Exception {
        // Nothing clears the flag here, so this launch counts as the first.
        Activity first = Host.launch();
        // Started as one stack with slide 1 on top; the shadow hands back the newest first.
        assertEquals(AppIntroSlide1Activity.class.getName(), Host.nextStarted(first));
        assertEquals(AppIntroSlide2Activity.class.getName(), Host.nextStarted(first));
        assertEquals(AppIntroSlide3Activity.class.getName(), Host.nextStarted(first));
        assertFalse(NightPrefs.isFirstTimeLaunch());

        // The flag was cleared by the first launch, so the second launch starts no slides.
        ShadowActivity second = shadowOf(Host.launch());
        assertNull(second.getNextStartedActivity());
    }
}
