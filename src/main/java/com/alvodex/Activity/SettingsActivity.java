/*
 * Lets the user pick one of seven colour presets, each written as an RGB triple into
 * FilterPreferences, and set filter density and dim level, then starts ScreenFilterService and
 * NightService with those settings. Each preset button and slider first checks overlay permission
 * on Android 6.0 and later, and shows one dialog that sends the user to system settings when it is
 * missing. The stop timer stops both services on every tick and starts them again when it finishes
 * or when the stop button cancels it. Timer state lives in instance fields, in public static flags
 * read by onCreate and onTick, and in a "prefs" file that onStop writes and onStart reads. onStart
 * then works out the remaining time again from a wall-clock deadline. A drawer menu of three
 * entries switches to the main or help screen.
 */
package com.alvodex.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

import com.andexert.library.RippleView;
import com.alvodex.FilterService.FilterPreferences;
import com.alvodex.FilterService.ScreenFilterService;
import com.alvodex.NightService.NightPreferences;
import com.alvodex.NightService.NightService;
import com.alvodex.R;
import com.rey.material.widget.Slider;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Settings screen for the screen filter's colour temperature, density and dim level, plus a
 * one-minute timer that stops both services and starts them again when it ends. onItemSelected(int)
 * overrides the method of the implemented interface.
 */
@SuppressLint ("ClickableViewAccessibility")
public class SettingsActivity extends AppCompatActivity
        implements OptionAdapter.OnItemSelectedListener
{
    // Set false in onFinish and read by onCreate. When onCreate finds it set, it refreshes the
    // label and resumes the countdown. Being static, it outlives a recreation of this activity
    // within the same process, unlike timerRunning.
    public static boolean timerActive = false;
    // Set true when the stop layout starts a countdown. Each onTick checks it. While it is true, a
    // tick stops both services. If it is false, the tick cancels the timer, which also keeps
    // onFinish from running, so the services are not started again.
    public static boolean stopRequested = false;
    // Holds the last millisUntilFinished seen by onTick while a stop was requested. It is only
    // written here.
    public static long tickMillis;
    
    // Sliders for filter density and dim level. Their listeners, set in onCreate, write to
    // filterSettings and dimSettings.
    private Slider densitySlider, dimSlider;
    private TextView timerText;
    // The countdown now in use, null until the first startCountdown call. onStop cancels it, and
    // resetTimer calls cancel on it directly.
    private CountDownTimer countDownTimer;
    // remainingMillis is the time left, 60,000 when idle. endTime is the wall-clock deadline, set
    // to System.currentTimeMillis() plus remainingMillis at start. Keeping the deadline lets
    // onStart and onRestoreInstanceState count time spent away: a deadline 60,000 ms ahead, with
    // the screen back after 20 s, leaves 40,000.
    private long remainingMillis, endTime;
    // timerRunning is true from startCountdown until onFinish or resetTimer, and is saved in
    // onStop and in the instance state. showDialog holds the answer to the colour temperature
    // dialog and is read again from the "preferences" file before each use.
    private boolean timerRunning, showDialog = true;
    private TextView densityValueText, dimValueText, colorTempValueText;
    // Built in onCreate. Every start and stop of ScreenFilterService or NightService in this class
    // goes through these two intents.
    private Intent screenFilterIntent, nightServiceIntent;

    // Tapping it starts the one-minute stop timer. Ticks disable it while counting, and onFinish,
    // resetTimer or onStart enable it again.
    private ConstraintLayout stopAppLayout;
    
    // The seven preset buttons plus the button that cancels the stop timer. Each preset click sets
    // its own button to the _active drawable and every other preset to its plain one, so only one
    // looks selected.
    private RippleView 
        nightButton,
        candleButton,
        sunriseButton,
        incandescentButton,
        natureButton,
        fluorescentButton,
        sunlightButton,
        stopTimerButton;
    
    // titles and icons are loaded in onCreate and indexed together by createMenuItem. Both
    // resource arrays therefore need the same order and at least three entries.
    private NavigationDrawer drawer;
    private String[] titles;
    private Drawable[] icons;
    
    // Persisted filter colour, density and alpha, plus the dim level. The listeners write them and
    // updateColorTempUi reads them.
    private FilterPreferences filterSettings;
    private NightPreferences dimSettings;

    
    /** Zamanlayıcıyı başlat */
    private void startCountdown()
    {
        // Deadline for this run; with remainingMillis at 60,000 it lies one minute from now.
        endTime = System.currentTimeMillis() + remainingMillis;
        
        // Ticks once a second for remainingMillis. Each call replaces countDownTimer, so the one it
        // replaces is cancelled first: after recreation both onStart and onRestoreInstanceState
        // resume the countdown, and resetTimer and onStop cancel only the current one.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // One-second interval. The callbacks run on the thread that built the timer, here the UI
        // thread, so they can touch views directly.
        countDownTimer = new CountDownTimer(remainingMillis, 1000)
        {
            public void onFinish()
            {
                timerActive = false;
                // Resets to a full minute, so the next tap starts from 60,000 ms and onStop stores
                // the idle value.
                remainingMillis = 60 * 1000;
                timerRunning = false;
                // Re-enabled only here, in resetTimer and in onStart. It stays disabled while
                // counting, so a second tap cannot start another timer.
                stopAppLayout.setEnabled(true);
                stopTimerButton.setVisibility(View.INVISIBLE);

                // Uygulamayı başlat
                startService(screenFilterIntent);
                startService(nightServiceIntent);
                
                // Once the minute has passed, the label text replaces the digits.
                String stopApp = getResources().getString(R.string.settings_schedule_stopApp);
                timerText.setText(stopApp);
            }
            
            public void onTick(long millisUntilFinished)
            {
                // Every tick stops both services, not only the first. Anything that starts them
                // during the minute is undone within about a second.
                if(stopRequested)
                {
                    tickMillis = millisUntilFinished;
                    // remainingMillis follows the countdown so updateTimerText, onStop and
                    // onSaveInstanceState see the current value. A tick at 42,300 ms shows
                    // "00:42".
                    remainingMillis = millisUntilFinished;
                    updateTimerText();
                    
                    // Uygulamayı durdur
                    stopService(screenFilterIntent);
                    stopService(nightServiceIntent);

                    // Shows the button that lets the user cancel early and get the services back
                    // at once.
                    stopTimerButton.setVisibility(View.VISIBLE);
                    stopAppLayout.setEnabled(false);
                }
                else cancel();
            }
            
        }.start();
        
        // Set after start() so that onStop and onSaveInstanceState record a countdown in progress.
        timerRunning = true;
    }
    
    /** Zamanlayıcı yazısını güncelle */
    private void updateTimerText()
    {
        // Integer division truncates to whole seconds: 42,300 ms gives 42 s, so 0 minutes and 42
        // seconds. Any value below 1,000 reads as 00:00.
        int minutes = (int) (remainingMillis / 1000) / 60;
        int seconds = (int) (remainingMillis / 1000) % 60;
        String stopApp = getResources().getString(R.string.settings_schedule_stopApp);
        String timeLeftText;

        // At exactly 0:00 or 1:00 the label text shows instead of digits, so the idle value and
        // the end read the same. For example 60,000 shows the label and 59,000 shows "00:59".
        if((minutes == 0 && seconds == 0) || (minutes == 1 && seconds == 0)) timeLeftText = stopApp;
        else timeLeftText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

        timerText.setText(timeLeftText);
    }

    /** Dialog - Renk sıcaklığı mesajı; "hayır" seçilirse bir daha gösterilmez */
    private void showColorTempDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(getResources().getString(R.string.settings_colorTemp_dialog_message));
        builder.setPositiveButton(getResources().getString(R.string.settings_colorTemp_dialog_positive_button), new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which)
            {
                // Yes only changes the field and stores nothing, so the dialog shows again on the
                // next fluorescent or sunlight tap.
                showDialog = true;
            }
        });
        
        builder.setNegativeButton(getResources().getString(R.string.settings_colorTemp_dialog_negative_button), new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which)
            {
                // No stores false under "dialogShow" in the "preferences" file. The two preset
                // listeners read that file before each show, so the dialog stays hidden from then
                // on. This file is separate from "prefs", which holds the timer.
                showDialog = false;
                SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("dialogShow", showDialog);
                editor.apply();
            }
        });

        builder.create().show();
    }

    /** Dialog - Uygulama görsel uyarısını göster */
    private void showOverlayPermissionDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        
        // The message is wrapped in bold tags, which Html.fromHtml turns into styled text.
        String permission = "<b>" + getResources().getString(R.string.permissionMessage) + "</b>";
        builder.setMessage(Html.fromHtml(permission));
        
        builder.setPositiveButton(getResources().getString(R.string.permission_positive_button), new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which)
            {
                // Opens the system screen for the draw-over-other-apps permission. The package:
                // URI points it at this app's entry. There is only a positive button, so
                // dismissing leaves the permission missing, and the dialog returns on the next
                // gated control or onStart.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });
        
        builder.create().show();
    }

    /** NavMenü - Simge ve başlık yükle */
    private OptionItem createMenuItem(int position)
    {
        // position must be valid in both icons and titles, so loadIcons and loadTitles must run
        // first, as onCreate does. Text is white normally and blue when selected.
        IconTextOption item = new IconTextOption(icons[position], titles[position]);
        item.setTextColor(resolveColor(R.color.colorWhiteText));
        item.setTextColorSelected(resolveColor(R.color.colorBlue_SunBg));
        
        return item;
    }
    
    @SuppressWarnings("deprecation")
    private Drawable[] loadIcons()
    {
        // Icon ids come from a typed array. An entry with no resource gives id 0 and leaves a null
        // slot in the result.
        TypedArray iconsArray = getResources().obtainTypedArray(R.array.menu_activityIcons);
        Drawable[] sectionIcons = new Drawable[iconsArray.length()];
        
        for (int i=0;i<iconsArray.length();i++)
        {
            int id = iconsArray.getResourceId(i, 0);
            
            if (id != 0)
                sectionIcons[i] = ContextCompat.getDrawable(this, id);
        }
        
        // The framework requires recycling a TypedArray after reading; it must not be used after
        // this.
        iconsArray.recycle();
        return sectionIcons;
    }
    
    /** NavMenü - Başlıkları yükle */
    private String[] loadTitles()
    {
        return getResources().getStringArray(R.array.menu_activityTitles);
    }
    
    /** NavMenü - Seçilen öğeye göre aktiviteyi aç */
    @Override
    public void onItemSelected(int position)
    {
        // Both intents are built on every call, though at most one is used.
        Intent main = new Intent(this, MainActivity.class);
        Intent help = new Intent(this, HelpActivity.class);

        // Position 0 opens the main screen as a new task and clears the current one. Position 2
        // opens help on top of this screen. Position 1, selected in onCreate, and any other
        // position do nothing and leave the drawer open.
        if(position == 0){
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(main);
            
            drawer.closeDrawer(true);
        }
        else if(position == 2){
            startActivity(help);
    
            drawer.closeDrawer(true);
        }
    }

    /** Kayıtlı renk sıcaklığı ayarlarını göster */
    public void updateColorTempUi()
    {
        // Both values are read up front but shown only when the stored colour matches a preset.
        int density = filterSettings.getDensity();
        int dim = dimSettings.getDimLevel();
        
        // Runs only while the filter service reports STATE_RUNNING. Otherwise the label keeps its
        // layout visibility and the sliders keep their layout values.
        if(ScreenFilterService.state == ScreenFilterService.STATE_RUNNING)
        {
            colorTempValueText.setVisibility(View.VISIBLE);

            // The stored triple is compared with each preset's exact values as the button
            // listeners write them. The first match lights that button and shows its kelvin label.
            // A triple that matches none leaves the label visible with its layout text and the
            // sliders untouched.
            if(filterSettings.getRed() == 24 && filterSettings.getGreen() == 24 && filterSettings.getBlue() == 24)
            {
                nightButton.setBackgroundResource(R.drawable.ic_color_temp_night_active);
                
                colorTempValueText.setText("700K");
                densitySlider.setValue(density, false);
                densityValueText.setText("%" + density);
                
                // The dim level is stored as three times the slider position, so it is divided by
                // 3 here. A stored 60 shows position 20 and "%20", and integer division drops any
                // remainder.
                dimSlider.setValue(dim / 3, false);
                dimValueText.setText("%" + dim / 3);
            }
            
            else if(filterSettings.getRed() == 237 && filterSettings.getGreen() == 64 && filterSettings.getBlue() == 15)
            {
                candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle_active);
                
                colorTempValueText.setText("1800K");
                densitySlider.setValue(density, false);
                densityValueText.setText("%" + density);
                
                dimSlider.setValue(dim / 3, false);
                dimValueText.setText("%" + dim / 3);
            }
            
            else if(filterSettings.getRed() == 225 && filterSettings.getGreen() == 156 && filterSettings.getBlue() == 47)
            {
                sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise_active);
                
                colorTempValueText.setText("2000K");
                densitySlider.setValue(density, false);
                densityValueText.setText("%" + density);
                
                dimSlider.setValue(dim / 3, false);
                dimValueText.setText("%" + dim / 3);
            }
            
            else if(filterSettings.getRed() == 250 && filterSettings.getGreen() == 164 && filterSettings.getBlue() == 1)
            {
                incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp_active);
                
                colorTempValueText.setText("2800K");
                densitySlider.setValue(density, false);
                densityValueText.setText("%" + density);
                
                dimSlider.setValue(dim / 3, false);
                dimValueText.setText("%" + dim / 3);
            }
            
            else if(filterSettings.getRed() == 21 && filterSettings.getGreen() == 170 && filterSettings.getBlue() == 96)
            {
                natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature_active);
                
                colorTempValueText.setText("3400K");
                densitySlider.setValue(density, false);
                densityValueText.setText("%" + density);
                
                dimSlider.setValue(dim / 3, false);
                dimValueText.setText("%" + dim / 3);
            }
            
            else if(filterSettings.getRed() == 253 && filterSettings.getGreen() == 190 && filterSettings.getBlue() == 68)
            {
                fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp_active);
                
                colorTempValueText.setText("3500K");
                densitySlider.setValue(density, false);
                densityValueText.setText("%" + density);
                
                dimSlider.setValue(dim / 3, false);
                dimValueText.setText("%" + dim / 3);
            }
            
            else if(filterSettings.getRed() == 198 && filterSettings.getGreen() == 246 && filterSettings.getBlue() == 255)
            {
                sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight_active);
                
                colorTempValueText.setText("4800K");
                densitySlider.setValue(density, false);
                densityValueText.setText("%" + density);
                
                dimSlider.setValue(dim / 3, false);
                dimValueText.setText("%" + dim / 3);
            }
        }
    }
    
    /** Zamanlayıcıyı iptal et ve servisleri yeniden başlat */
    public void resetTimer()
    {
        // Must only run after startCountdown has created countDownTimer; the stop button that
        // calls it is made visible by onTick. Because cancel() keeps onFinish from running, this
        // method repeats onFinish's work: it restores a full minute, starts the services again,
        // enables the layout and shows the label.
        screenFilterIntent = new Intent(this, ScreenFilterService.class);

        countDownTimer.cancel();
        remainingMillis = 60 * 1000;
        timerRunning = false;
        
        if(stopTimerButton.getVisibility() == View.VISIBLE)
            stopTimerButton.setVisibility(View.INVISIBLE);

        startService(screenFilterIntent);
        startService(nightServiceIntent);
        stopAppLayout.setEnabled(true);
        
        String stopApp = getResources().getString(R.string.settings_schedule_stopApp);
        timerText.setText(stopApp);
    }
    
    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Views are looked up before updateColorTempUi and the timer resume, which write to them.
        // Icons and titles are loaded before createMenuItem reads them.
        setContentView(R.layout.activity_settings);
        
        /* Filtre ayarları - dayanımlı veriler */
        filterSettings = new FilterPreferences(this);
        
        /* Uygulama ayarları - dayanımlı veriler */
        dimSettings = new NightPreferences(this);

        /* Sınıf özelliklerini tanıtma ve başlatma */

        // Renk sıcaklığı başlık, değeri ve butonları
        colorTempValueText = findViewById(R.id.txtView_colorTemperature_value);
        nightButton = findViewById(R.id.btnColorTemp_night);
        candleButton = findViewById(R.id.btnColorTemp_candle);
        sunriseButton = findViewById(R.id.btnColorTemp_sunrise);
        incandescentButton = findViewById(R.id.btnColorTemp_incandescent_lamp);
        natureButton = findViewById(R.id.btnColorTemp_nature);
        fluorescentButton = findViewById(R.id.btnColorTemp_fluorescent_lamp);
        sunlightButton = findViewById(R.id.btnColorTemp_sunlight);
        
        // Yoğunluk başlık, değeri, kaydırgacı
        densitySlider = findViewById(R.id.densitySlider);
        densityValueText = findViewById(R.id.txtView_density_value);
        
        // Ekran karartma başlık, değeri, kaydırgacı
        dimSlider = findViewById(R.id.screen_dimSlider);
        dimValueText = findViewById(R.id.txtView_screen_dim_value);
        
        // Uygulama kapatma zamanlayıcısı
        timerText = findViewById(R.id.txtView_schedule_title_stopApp);
        stopAppLayout = findViewById(R.id.layout_stopApp);
        stopTimerButton = findViewById(R.id.btn_timerStop);

        // Renk sıcaklığı ayarlarını göster
        updateColorTempUi();
        // When the static flag is set, the countdown resumes from whatever remainingMillis holds
        // now. startCountdown cancels any earlier timer, so a later resume in onStart or
        // onRestoreInstanceState replaces this one.
        if(timerActive)
        {
            updateTimerText();
            startCountdown();
        }
        
        // GUI üst çubuğu
        Toolbar toolbar = findViewById(R.id.toolbar_settings);

        // Without a toolbar the title is skipped, though setSupportActionBar still gets the lookup
        // result.
        if(toolbar != null)
        {
            toolbar.setTitle(getResources().getString(R.string.navMenu_settings));
            toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhiteText));
        }
        setSupportActionBar(toolbar);

        // NavMenü
        NavigationDrawerBuilder drawerBuilder = new NavigationDrawerBuilder(this);
        drawerBuilder.setToolbar(toolbar);
        drawerBuilder.setSwipeEnabled(false);
        drawerBuilder.setShadowEnabled(false);
        // Receives savedInstanceState, which is null on first creation, so a fresh screen starts
        // from the drawer's default state.
        drawerBuilder.restoreState(savedInstanceState);
        drawerBuilder.setLayout(R.layout.menu_left_drawer);
        drawer = drawerBuilder.build();
        
        icons = loadIcons();
        titles = loadTitles();
        
        // Three items, indexes 0 to 2, match the positions onItemSelected handles. Item 0 is
        // flagged selected, then selectItem(1) is asked of the adapter once the list is attached.
        OptionItem[] menuItems = new OptionItem[3];
        OptionItem firstItem = createMenuItem(0);
        firstItem.setSelected(true);
        menuItems[0] = firstItem;
        menuItems[1] = createMenuItem(1);
        menuItems[2] = createMenuItem(2);
        List<OptionItem> items = Arrays.asList(menuItems);
        
        OptionAdapter adapter = new OptionAdapter(items);
        adapter.setOnItemSelectedListener(this);
        
        RecyclerView menuList = findViewById(R.id.navList);
        menuList.setNestedScrollingEnabled(false);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(adapter);
        adapter.selectItem(1);

        // ScreenFilter ve NightService tanımla
        screenFilterIntent = new Intent(this, ScreenFilterService.class);
        nightServiceIntent = new Intent(this, NightService.class);
        
        /* Yoğunluğu ayarlayan kaydırgaç clicki */
        Slider.OnPositionChangeListener densityListener = new Slider.OnPositionChangeListener()
        {
            @Override public void onPositionChanged(Slider slider, boolean fromUser, float oldValue, float value, int oldPos, int newPos)
            {
                // Without overlay permission on API 23 and later, the dialog opens and the new
                // position is neither shown nor stored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    // Position 0 sets alpha to 0. Positions 1 to 100 set alpha to position plus
                    // 100, so 35 gives 135 and 100 gives 200.
                    if(newPos == 0)
                    {
                        densityValueText.setText("%0");
                        filterSettings.setAlpha(0);
                        filterSettings.setDensity(newPos);
                    }
                    else if (newPos <= 100)
                    {
                        densityValueText.setText("%" + newPos);
                        filterSettings.setDensity(newPos);
                        filterSettings.setAlpha(newPos + 100);
                    }
                    else if (newPos < 100)
                    {
                        densityValueText.setText("%" + newPos);
                        filterSettings.setAlpha(newPos + 100);
                        filterSettings.setDensity(newPos);
                    }
                    else
                    {
                        // Above 100, alpha is position plus 100, so 120 gives 220. From 200 upward
                        // it is held at 250.
                        densityValueText.setText("%" + newPos);
                        filterSettings.setDensity(newPos);
                        if(newPos >= 200) filterSettings.setAlpha(250);
                        else filterSettings.setAlpha(newPos + 100);
                    }
                    // A start request follows every accepted move, position 0 included, so the
                    // filter service is started even if it was off before.
                    startService(screenFilterIntent);
                }
            }
        };
        densitySlider.setOnPositionChangeListener(densityListener);
        
        /* Karanlık ekran kaydırgaç clicki */
        Slider.OnPositionChangeListener dimListener = new Slider.OnPositionChangeListener()
        {
            @Override public void onPositionChanged(Slider slider, boolean fromUser, float oldValue, float value, int oldPos, int newPos)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    // Stores three times the position: position 20 stores 60, and
                    // updateColorTempUi divides by 3 to show it again.
                    dimValueText.setText("%" + newPos);
                    dimSettings.setDimLevel(newPos * 3);
                    
                    // NightService starts only while the filter service runs, and position 0 then
                    // stops it. At zero NightService ends up stopped whatever the filter state.
                    if(ScreenFilterService.state == ScreenFilterService.STATE_RUNNING)
                        startService(nightServiceIntent);

                    if(newPos == 0) stopService(nightServiceIntent);
                }
            }
        };
        dimSlider.setOnPositionChangeListener(dimListener);
        
        /* Gece butonu clicki - Renk Sıcaklığı 700K */
        nightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Every preset listener takes the same steps: permission check, toast, highlight,
                // kelvin label, density slider, RGB write, then both services start. Night is the
                // only preset that moves the density slider to 200; the other six use 35.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    String night = getResources().getString(R.string.settings_colorTemperature_select_night);
                    Toast.makeText(SettingsActivity.this, night, Toast.LENGTH_SHORT).show();

                    nightButton.setBackgroundResource(R.drawable.ic_color_temp_night_active);
                    candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle);
                    sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise);
                    incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp);
                    natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature);
                    fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp);
                    sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight);
                    colorTempValueText.setVisibility(View.VISIBLE);

                    colorTempValueText.setText("700K");
                    densitySlider.setValue(200.00f, false);
                
                    // These three values must equal the triple that updateColorTempUi tests for
                    // night, or the button is not lit when the screen reopens. They are written
                    // before the services start.
                    filterSettings.setBlue(24);
                    filterSettings.setGreen(24);
                    filterSettings.setRed(24);
                    dimSettings.setDimLevel(dimSettings.getDimLevel());

                    startService(screenFilterIntent);
                    startService(nightServiceIntent);
                }
            }
        });
        
        /* Mum butonu clicki - Renk Sıcaklığı 1800K */
        candleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    String candle = getResources().getString(R.string.settings_colorTemperature_select_candle);
                    Toast.makeText(SettingsActivity.this, candle, Toast.LENGTH_SHORT).show();

                    nightButton.setBackgroundResource(R.drawable.ic_color_temp_night);
                    candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle_active);
                    sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise);
                    incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp);
                    natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature);
                    fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp);
                    sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight);
                    colorTempValueText.setVisibility(View.VISIBLE);
            
                    colorTempValueText.setText("1800K");
                    densitySlider.setValue(35.00f, false);
            
                    // Candle triple as tested for 1800K in updateColorTempUi. Changing one side
                    // without the other loses the highlight on return.
                    filterSettings.setBlue(15);
                    filterSettings.setGreen(64);
                    filterSettings.setRed(237);
                    dimSettings.setDimLevel(dimSettings.getDimLevel());
            
                    startService(screenFilterIntent);
                    startService(nightServiceIntent);
                }
            }
        });
        
        /* Günün Doğuşu butonu clicki - Renk Sıcaklığı 2000K */
        sunriseButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    String sunrise = getResources().getString(R.string.settings_colorTemperature_select_sunrise);
                    Toast.makeText(SettingsActivity.this, sunrise, Toast.LENGTH_SHORT).show();
                    
                    nightButton.setBackgroundResource(R.drawable.ic_color_temp_night);
                    candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle);
                    sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise_active);
                    incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp);
                    natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature);
                    fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp);
                    sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight);
                    colorTempValueText.setVisibility(View.VISIBLE);
                    
                    colorTempValueText.setText("2000K");
                    densitySlider.setValue(35.00f, false);
                    
                    // Sunrise triple, matched as 2000K in updateColorTempUi.
                    filterSettings.setBlue(47);
                    filterSettings.setGreen(156);
                    filterSettings.setRed(225);
                    dimSettings.setDimLevel(dimSettings.getDimLevel());
                    
                    startService(screenFilterIntent);
                    startService(nightServiceIntent);
                }
            }
        });
        
        /* Ampul butonu clicki - Renk Sıcaklığı 2800K */
        incandescentButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    String incandescent = getResources().getString(R.string.settings_colorTemperature_select_incandescent_lamp);
                    Toast.makeText(SettingsActivity.this, incandescent, Toast.LENGTH_SHORT).show();

                    nightButton.setBackgroundResource(R.drawable.ic_color_temp_night);
                    candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle);
                    sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise);
                    incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp_active);
                    natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature);
                    fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp);
                    sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight);
                    colorTempValueText.setVisibility(View.VISIBLE);

                    colorTempValueText.setText("2800K");
                    densitySlider.setValue(35.00f, false);

                    // Incandescent triple, matched as 2800K in updateColorTempUi.
                    filterSettings.setBlue(1);
                    filterSettings.setGreen(164);
                    filterSettings.setRed(250);
                    dimSettings.setDimLevel(dimSettings.getDimLevel());

                    startService(screenFilterIntent);
                    startService(nightServiceIntent);
                }
            }
        });
        
        /* Doğa butonu clicki - Renk Sıcaklığı 3400K */
        natureButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    String nature = getResources().getString(R.string.settings_colorTemperature_select_nature);
                    Toast.makeText(SettingsActivity.this, nature, Toast.LENGTH_SHORT).show();

                    nightButton.setBackgroundResource(R.drawable.ic_color_temp_night);
                    candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle);
                    sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise);
                    incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp);
                    natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature_active);
                    fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp);
                    sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight);
                    colorTempValueText.setVisibility(View.VISIBLE);

                    colorTempValueText.setText("3400K");
                    densitySlider.setValue(35.00f, false);

                    // Nature triple, matched as 3400K in updateColorTempUi.
                    filterSettings.setBlue(96);
                    filterSettings.setGreen(170);
                    filterSettings.setRed(21);
                    dimSettings.setDimLevel(dimSettings.getDimLevel());

                    startService(screenFilterIntent);
                    startService(nightServiceIntent);
                }
            }
        });
        
        /* Floresan butonu clicki - Renk Sıcaklığı 3500K */
        fluorescentButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    String fluorescent = getResources().getString(R.string.settings_colorTemperature_select_fluorescent_lamp);
                    Toast.makeText(SettingsActivity.this, fluorescent, Toast.LENGTH_SHORT).show();

                    nightButton.setBackgroundResource(R.drawable.ic_color_temp_night);
                    candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle);
                    sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise);
                    incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp);
                    natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature);
                    fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp_active);
                    sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight);
                    colorTempValueText.setVisibility(View.VISIBLE);

                    colorTempValueText.setText("3500K");
                    densitySlider.setValue(35.00f, false);

                    filterSettings.setBlue(68);
                    filterSettings.setGreen(190);
                    filterSettings.setRed(253);
                    dimSettings.setDimLevel(dimSettings.getDimLevel());

                    startService(screenFilterIntent);
                    startService(nightServiceIntent);
                    
                    // Only the fluorescent and sunlight presets show the colour temperature
                    // dialog. The flag is read fresh from the "preferences" file with a default of
                    // true, so the dialog appears until the user answers no.
                    SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                    showDialog = sharedPreferences.getBoolean("dialogShow", true);
                    if(showDialog) showColorTempDialog();
                }
            }
        });
    
        /* Gündüz butonu clicki - Renk Sıcaklığı 4800K */
        sunlightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
                    showOverlayPermissionDialog();
                else
                {
                    String sunlight = getResources().getString(R.string.settings_colorTemperature_select_sunlight);
                    Toast.makeText(SettingsActivity.this, sunlight, Toast.LENGTH_SHORT).show();

                    nightButton.setBackgroundResource(R.drawable.ic_color_temp_night);
                    candleButton.setBackgroundResource(R.drawable.ic_color_temp_candle);
                    sunriseButton.setBackgroundResource(R.drawable.ic_color_temp_sunrise);
                    incandescentButton.setBackgroundResource(R.drawable.ic_color_temp_incandescent_lamp);
                    natureButton.setBackgroundResource(R.drawable.ic_color_temp_nature);
                    fluorescentButton.setBackgroundResource(R.drawable.ic_color_temp_fluorescent_lamp);
                    sunlightButton.setBackgroundResource(R.drawable.ic_color_temp_sunlight_active);
                    colorTempValueText.setVisibility(View.VISIBLE);

                    colorTempValueText.setText("4800K");
                    densitySlider.setValue(35.00f, false);

                    // Sunlight triple, matched as 4800K in updateColorTempUi.
                    filterSettings.setBlue(255);
                    filterSettings.setGreen(246);
                    filterSettings.setRed(198);
                    dimSettings.setDimLevel(dimSettings.getDimLevel());

                    startService(screenFilterIntent);
                    startService(nightServiceIntent);

                    // Same dialog check as the fluorescent preset, against the same stored flag.
                    SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                    showDialog = sharedPreferences.getBoolean("dialogShow", true);
                    if(showDialog) showColorTempDialog();
                }
            }
        });
        
        /* 1 dakikalık uygulama durdurma zamanlayıcısını başlat */
        stopAppLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // A tap starts the timer only while the filter service reports STATE_RUNNING;
                // otherwise it does nothing. stopRequested is set first because a tick with it
                // false cancels the timer.
                if(ScreenFilterService.state == ScreenFilterService.STATE_RUNNING)
                {
                    stopRequested = true;
                    
                    // Each start is a full minute, and startCountdown replaces any timer already
                    // running.
                    remainingMillis = 60 * 1000;
                    startCountdown();
                }
            }
        });
        
        /* Zamanlayıcıyı durdur butonu clicki */
        stopTimerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Cancels the countdown early and starts both services again through resetTimer.
                resetTimer();
            }
        });
    }
    
    @Override public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Runs after onStart, so values restored here override those onStart read from "prefs",
        // and a timer started here replaces one started there.
        super.onRestoreInstanceState(savedInstanceState);
        
        remainingMillis = savedInstanceState.getLong("millisLeft");
        timerRunning = savedInstanceState.getBoolean("timerRunning");
        updateTimerText();
        
        // While running, the saved remaining time is replaced by the time to the deadline, so
        // recreation time counts. A deadline 28 s away resumes at 28,000 whatever was saved.
        if (timerRunning)
        {
            endTime = savedInstanceState.getLong("endTime");
            remainingMillis = endTime - System.currentTimeMillis();
            startCountdown();
        }
        
        // MainActivity.settingsActive also resumes from the saved deadline. When both conditions
        // hold, the second startCountdown replaces the first.
        if (MainActivity.settingsActive)
        {
            endTime = savedInstanceState.getLong("endTime");
            remainingMillis = endTime - System.currentTimeMillis();
            startCountdown();
        }
    }
    
    // Empty override; pointer capture changes are ignored.
    @Override public void onPointerCaptureChanged(boolean hasCapture)
    {
    }
    
    @Override public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        
        // Uses the same keys as the "prefs" file, but in the instance bundle. "mTimerRunning"
        // holds MainActivity.settingsActive rather than this screen's timer flag.
        savedInstanceState.putLong("millisLeft", remainingMillis);
        savedInstanceState.putBoolean("timerRunning", timerRunning);
        savedInstanceState.putLong("endTime", endTime);
        savedInstanceState.putBoolean("mTimerRunning", MainActivity.settingsActive);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Writes to the "prefs" file, which onStart reads back; apply() writes asynchronously.
        // endTime is stored even when idle, but onStart reads it only when timerRunning is true.
        final SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        
        editor.putLong("millisLeft", remainingMillis);
        editor.putBoolean("timerRunning", timerRunning);
        editor.putLong("endTime", endTime);
        editor.apply();
        
        // No ticks run while the screen is stopped. onStart starts a new countdown from the stored
        // deadline, or does onFinish's work if the deadline has already passed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
    
    @Override protected void onStart()
    {
        super.onStart();
    
        // On API 23 and later, the permission dialog appears on every start while the overlay
        // permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this))
            showOverlayPermissionDialog();
        
        final SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        
        // With nothing stored yet, the defaults give an idle one-minute timer.
        remainingMillis = prefs.getLong("millisLeft", 60 * 1000);
        timerRunning = prefs.getBoolean("timerRunning", false);
        
        if (timerRunning)
        {
            endTime = prefs.getLong("endTime", 0);
            // Counts time spent away: a deadline 45,000 ms ahead at onStop, with the screen back
            // 15 s later, resumes at 30,000.
            remainingMillis = endTime - System.currentTimeMillis();
            
            // The deadline passed while stopped, so onFinish never ran. The time is clamped to 0
            // and the timer marked off, so the label text shows, and onFinish's work is done here:
            // both services start again and the stop button hides. Example: endTime 10 s ago gives
            // -10,000, stored as 0.
            if (remainingMillis < 0)
            {
                remainingMillis = 0;
                timerRunning = false;
                updateTimerText();
                stopAppLayout.setEnabled(true);
                stopTimerButton.setVisibility(View.INVISIBLE);
                startService(screenFilterIntent);
                startService(nightServiceIntent);
            }
            else
                startCountdown();
        }
    }
    
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back starts the main screen as a new task and clears the current one. Other keys get
        // only the default handling.
        Intent intent = new Intent(this, MainActivity.class);
        
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        
        // Every key, back included, still goes to the default handler.
        return super.onKeyDown(keyCode, event);
    }
    
    private int resolveColor(int id)
    {
        // Resolves a colour resource for the drawer item text colours.
        return ContextCompat.getColor(this, id);
    }
}
