/*
 * Builds the help screen, which has three tappable rows that share the app, open an email composer
 * or start AppInfoActivity. onCreate also sets up a toolbar and a navigation drawer whose menu
 * list is built from two parallel resource arrays of icons and titles. The activity listens to
 * that list itself, so taps reach onItemSelected, which launches MainActivity or SettingsActivity
 * and closes the drawer. onCreate must assign drawer, icons and titles before the list can take
 * taps or build items, and it does so in that order.
 */
package com.alvodex.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NavigationDrawer;
import app.navigation.NavigationDrawerBuilder;
import app.theme.option.IconTextOption;
import app.theme.option.OptionAdapter;
import app.theme.option.OptionItem;

import com.alvodex.R;

import java.util.Arrays;
import java.util.List;

public class HelpActivity extends AppCompatActivity implements OptionAdapter.OnItemSelectedListener {

    private ConstraintLayout shareLayout;
    private ConstraintLayout contactLayout;
    private ConstraintLayout appInfoLayout;

    private NavigationDrawer drawer;
    /**
     * Parallel to titles: entry i of each array describes menu item i.
     */
    private Drawable[] icons;
    private String[] titles;

    private int resolveColor(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    /**
     * Combines the icon and title at the same index into one list entry, white when idle and blue
     * when selected. The index must be valid in both arrays, so the two resource arrays need
     * matching lengths of at least three for onCreate's calls.
     */
    private OptionItem createMenuItem(int index) {
        IconTextOption option = new IconTextOption(icons[index], titles[index]);
        option.setTextColor(resolveColor(R.color.colorWhiteText));
        option.setTextColorSelected(resolveColor(R.color.colorBlue_SunBg));

        return option;
    }

    /**
     * Resolves each entry of the icon resource array to a drawable. An entry with no resource id
     * gives 0 and leaves a null slot, so positions still line up with the titles.
     */
    private Drawable[] loadIcons() {
        TypedArray ta = getResources().obtainTypedArray(R.array.menu_activityIcons);
        Drawable[] drawables = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); ++i) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                drawables[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // Frees the typed array once every id has been read; it must not be used after this.
        ta.recycle();

        return drawables;
    }

    private String[] loadTitles() {
        return getResources().getStringArray(R.array.menu_activityTitles);
    }

    /**
     * Index 0 restarts MainActivity as the root of a fresh task, clearing the back stack, so Back
     * does not return here. Index 1 opens settings on top of this screen. Any other index starts
     * nothing and leaves the drawer open; both intents are still built on every call.
     */
    @Override
    public void onItemSelected(int index) {
        final Intent main = new Intent(this, MainActivity.class);
        final Intent settings = new Intent(this, SettingsActivity.class);
        if (index == 0) {
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(main);
            drawer.closeDrawer(true);
        }

        if (index == 1) {
            startActivity(settings);
            drawer.closeDrawer(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        shareLayout = findViewById(R.id.layout_appShare);
        contactLayout = findViewById(R.id.layout_contactUs);
        appInfoLayout = findViewById(R.id.layout_appInfo);

        // Offers the share message plus the store link as plain text through a system chooser.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getResources().getString(R.string.help_share_message);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text +
                        " https://play.google.com/store/apps/details?id=com.alvodex");
                shareIntent.setType("text/plain");

                // Catching ActivityNotFoundException keeps the activity from crashing when no app
                // can take the intent; the tap then does nothing.
                try {
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.help_share_info)));
                } catch (ActivityNotFoundException ex) {}
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto Uri restricts the chooser to email apps and
                // pre-fills the recipient; the subject comes from resources and the body starts
                // empty.
                Intent sendEmail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@support.example", null));
                sendEmail.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.help_contact_subject));
                sendEmail.putExtra(Intent.EXTRA_TEXT, "");

                try {
                    startActivity(Intent.createChooser(sendEmail, getResources().getString(R.string.help_contact_message)));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        appInfoLayout.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                Intent appInfo = new Intent(HelpActivity.this, AppInfoActivity.class);
                startActivity(appInfo);
            }
        });

        // The title and color are set before the toolbar becomes the action bar, and the same
        // toolbar is passed to the drawer builder below.
        Toolbar toolbar = findViewById(R.id.toolbar_help);
        String title = getResources().getString(R.string.navMenu_help);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhiteText));
        setSupportActionBar(toolbar);

        NavigationDrawerBuilder navigationDrawerBuilder = new NavigationDrawerBuilder(this);
        navigationDrawerBuilder.setToolbar(toolbar);
        // Swipe and shadow are turned off, so the drawer is opened only through the toolbar.
        navigationDrawerBuilder.setSwipeEnabled(false);
        navigationDrawerBuilder.setShadowEnabled(false);
        navigationDrawerBuilder.restoreState(savedInstanceState);
        navigationDrawerBuilder.setLayout(R.layout.menu_left_drawer);

        drawer = navigationDrawerBuilder.build();

        // Loaded after the drawer is built and before the items below, because createMenuItem
        // reads both arrays.
        icons = loadIcons();
        titles = loadTitles();


        OptionItem[] items = new OptionItem[]
                {
                createMenuItem(0),
                createMenuItem(1),
                createMenuItem(2)
                };

        // Item 0 is flagged as selected before the adapter exists; once the adapter is attached,
        // selectItem makes position 2 the selected entry.
        items[0].setSelected(true);

        List<OptionItem> itemList = Arrays.asList(items);

        OptionAdapter optionAdapter = new OptionAdapter(itemList);
        optionAdapter.setOnItemSelectedListener(this);

        RecyclerView recyclerView = findViewById(R.id.navList);
        // Nested scrolling is turned off so the list scrolls on its own inside the drawer layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(optionAdapter);
        optionAdapter.selectItem(2);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
