/*
 * Shows the app information screen: the window title comes from a string resource, and a text view
 * shows a localized version label followed by a version number.
 */
package com.alvodex.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvodex.R;

public class AppInfoActivity extends AppCompatActivity {

    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);

        versionText = findViewById(R.id.txtView_appVersion);

        String title = getResources().getString(R.string.help_appInfo_title);
        setTitle(title);

        String appVersion = getResources().getString(R.string.help_appInfo_version);
        // The number is a literal appended after a space, not read from the installed package, so
        // it must be edited by hand when the release changes.
        String version = appVersion + " 1.5.1";

        versionText.setText(version);
    }
}
