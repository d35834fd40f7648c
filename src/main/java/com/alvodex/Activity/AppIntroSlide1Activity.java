/*
 * Displays the first intro slide by inflating its static layout; the screen has no behavior beyond
 * showing it.
 */
package com.alvodex.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvodex.R;

public class AppIntroSlide1Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro_slide1);
    }
}
