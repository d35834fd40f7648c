/*
 * Drives HelpActivity through its action rows, its drawer menu and the toolbar button, and reads
 * the started intents from the Robolectric activity shadow. The controller and activity are
 * fields, so each test starts from a fresh, fully set-up activity. The recreation test replaces
 * the activity through the same controller. settle stands in for frames so that drawer animations
 * finish.
 */
package com.alvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvodex.Activity.AppInfoActivity;
import com.alvodex.Activity.HelpActivity;
import com.alvodex.Activity.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * The controller is kept so that a test can call recreate; activity is reassigned after that.
     */
    private final ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
    private HelpActivity activity = controller.get();

    /**
     * Returns the intent queued by the click, or null if the row started nothing.
     */
    private Intent clickRow(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private int titleColor(int position) {
        RecyclerView menu = activity.findViewById(R.id.navList);
        // Reads the title TextView of the menu row bound at that adapter position.
        TextView title = menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.navigation_menuTitle);
        return title.getCurrentTextColor();
    }

    private DrawerLayout drawerLayout() {
        // The builder adds the menu view straight into the DrawerLayout, so the drawer is the
        // parent of navList, the menu layout's root.
        return (DrawerLayout) activity.findViewById(R.id.navList).getParent();
    }

    @Test
    public void rowsShareContactAndOpenAppInfo() {
        Intent share = clickRow(R.id.layout_appShare);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent; the text is the share
        // message followed by a space and the app's store page.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.help_share_message)
                + " https://play.google.com/store/apps/details?id=com.alvodex", send.getStringExtra(Intent.EXTRA_TEXT));

        Intent contact = clickRow(R.id.layout_contactUs);
        assertEquals(Intent.ACTION_CHOOSER, contact.getAction());
        Intent mail = contact.getParcelableExtra(Intent.EXTRA_INTENT);
        // Contact goes through a chooser that wraps ACTION_SENDTO, with a mailto URI and the
        // contact subject string.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.help_contact_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals(AppInfoActivity.class.getName(), clickRow(R.id.layout_appInfo).getComponent().getClassName());
    }

    @Test
    public void drawerEntriesOpenMainAndSettings() {
        // Entry 0 restarts MainActivity as a new, cleared task. Entry 1 opens Settings. Entry 2 is
        // this screen and starts nothing.
        Host.clickMenuEntry(activity, 0);
        Host.assertRestartsMain(activity);
        Host.clickMenuEntry(activity, 1);
        assertEquals(SettingsActivity.class.getName(), Host.nextStarted(activity));
        Host.clickMenuEntry(activity, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuKeepsOneSelectedEntryInItsColour() {
        int white = ContextCompat.getColor(activity, R.color.colorWhiteText);
        int selected = ContextCompat.getColor(activity, R.color.colorBlue_SunBg);
        // On this screen, position 2 starts out selected, and only that entry has the selected
        // colour.
        assertEquals(white, titleColor(0));
        assertEquals(white, titleColor(1));
        assertEquals(selected, titleColor(2));

        Host.clickMenuEntry(activity, 1);
        // The main looper is run before the colours are read, so any work the click posted has
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(white, titleColor(0));
        assertEquals(selected, titleColor(1));
        assertEquals(white, titleColor(2));
    }

    /** The host draws no frames, so the drawer's slide is stepped as frames would step it. */
    private static void settle(DrawerLayout drawer) {
        // Thirty steps of 20 ms each give 600 ms of looper time.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // computeScroll moves the drawer's settle animation forward, as a drawn frame would.
            drawer.computeScroll();
        }
    }

    @Test
    public void toolbarButtonOpensTheDrawerWhichSurvivesRecreation() {
        DrawerLayout drawer = drawerLayout();
        // Swiping is locked closed, so the toolbar button is the way to open the drawer.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        Toolbar toolbar = activity.findViewById(R.id.toolbar_help);
        // The navigation button is the toolbar's ImageButton child. Clicking it toggles the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The builder's lifecycle callback saves the open flag, and the new activity reopens the
        // drawer without animation, so no settle is needed before the check.
        controller.recreate();
        activity = controller.get();
        assertTrue(drawerLayout().isDrawerOpen(GravityCompat.START));

        // Picking Settings closes the drawer with animation, so the drawer is settled before the
        // assert.
        Host.clickMenuEntry(activity, 1);
        settle(drawerLayout());
        assertFalse(drawerLayout().isDrawerOpen(GravityCompat.START));
    }
}
