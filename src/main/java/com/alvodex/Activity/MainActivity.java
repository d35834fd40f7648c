/*
 * Builds the start screen and routes drawer choices to other screens. onCreate sets the layout,
 * starts the intro slides once if the first-launch flag is set, then builds the drawer around the
 * content and fills its menu list with three options from resource arrays. The drawer field links
 * the two halves: onCreate sets it, and onItemSelected uses it to close the drawer after starting
 * Settings or Help. The icon and title arrays must be loaded before createMenuItem reads them.
 */
package com.alvodex.Activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NavigationDrawer;
import app.navigation.NavigationDrawerBuilder;
import app.theme.NightPrefs;
import app.theme.option.IconTextOption;
import app.theme.option.OptionAdapter;
import app.theme.option.OptionItem;

import com.alvodex.R;

import java.util.Arrays;

/**
 * Start screen: a toolbar and the navigation drawer. On the first launch it shows the three
 * intro slides.
 */
public class MainActivity extends AppCompatActivity implements OptionAdapter.OnItemSelectedListener {

    // Read by SettingsActivity when it restores its countdown.
    public static boolean settingsActive;

    /**
     * Assigned by build in onCreate; onItemSelected calls closeDrawer on it, so it must be set
     * before any menu click.
     */
    private NavigationDrawer drawer;
    /**
     * Indexed by menu position, together with titles; createMenuItem reads both at the same index.
     */
    private Drawable[] icons;
    private String[] titles;

    /**
     * Builds the option for one menu position, with white text and the blue selected colour. An
     * index past either array throws.
     */
    private OptionItem createMenuItem(int index) {
        IconTextOption option = new IconTextOption(icons[index], titles[index]);
        option.setTextColor(ContextCompat.getColor(this, R.color.colorWhiteText));
        option.setTextColorSelected(ContextCompat.getColor(this, R.color.colorBlue_SunBg));
        return option;
    }

    private Drawable[] loadIcons() {
        TypedArray ta = getResources().obtainTypedArray(R.array.menu_activityIcons);
        Drawable[] drawables = new Drawable[ta.length()];
        // A resource with no id gives 0 and is skipped, which leaves a null icon at that position.
        for (int i = 0; i < ta.length(); ++i) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                drawables[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // The TypedArray is recycled once all ids are read and is not touched afterwards.
        ta.recycle();
        return drawables;
    }

    @Override
    public void onItemSelected(int index) {
        // Index 0 is this screen.
        if (index == 1) {
            // Any other index, including 0, starts nothing; MainActivityTest checks this.
            startActivity(new Intent(this, SettingsActivity.class));
            drawer.closeDrawer(true);
        }

        if (index == 2) {
            startActivity(new Intent(this, HelpActivity.class));
            drawer.closeDrawer(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before build, which takes the first child of android.R.id.content and
        // moves it into the drawer layout.
        setContentView(R.layout.activity_main);

        // The instance is created before the static flag calls below; the tests use the same
        // order.
        new NightPrefs(this);
        if (NightPrefs.isFirstTimeLaunch()) {
            // One stack with slide 1 on top, so Back walks through slides 1, 2 and 3 to this screen.
            startActivities(new Intent[] {
                    new Intent(this, AppIntroSlide3Activity.class),
                    new Intent(this, AppIntroSlide2Activity.class),
                    new Intent(this, AppIntroSlide1Activity.class)
            });
            // The flag is cleared at once, so a second launch starts no slides.
            NightPrefs.setFirstTimeLaunch(false);
        }

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhiteText));
        setSupportActionBar(toolbar);

        NavigationDrawerBuilder navigationDrawerBuilder = new NavigationDrawerBuilder(this);
        navigationDrawerBuilder.setToolbar(toolbar);
        // Swiping is locked closed and the scrim is transparent, so only the toolbar button opens
        // the drawer.
        navigationDrawerBuilder.setSwipeEnabled(false);
        navigationDrawerBuilder.setShadowEnabled(false);
        // A null bundle on a fresh start leaves the drawer closed. After recreation it reopens,
        // without animation, if it was saved open.
        navigationDrawerBuilder.restoreState(savedInstanceState);
        navigationDrawerBuilder.setLayout(R.layout.menu_left_drawer);
        drawer = navigationDrawerBuilder.build();

        // These are loaded after build, and they must be filled before createMenuItem runs on the
        // next lines.
        icons = loadIcons();
        titles = getResources().getStringArray(R.array.menu_activityTitles);

        // The three positions assume both resource arrays have at least three entries.
        OptionItem[] items = new OptionItem[] {createMenuItem(0), createMenuItem(1), createMenuItem(2)};
        // Position 0 is this screen, so it starts out selected.
        items[0].setSelected(true);

        OptionAdapter optionAdapter = new OptionAdapter(Arrays.asList(items));
        optionAdapter.setOnItemSelectedListener(this);

        // navList belongs to the inflated menu layout, so it can be found only once build has
        // added that layout to the window.
        RecyclerView recyclerView = findViewById(R.id.navList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(optionAdapter);
    }
}
